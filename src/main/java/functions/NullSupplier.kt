/*
 * Returns null on every invocation, as a constant no-argument function.
 */
package functions

internal object NullSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
