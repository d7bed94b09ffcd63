package callbacks

/**
 * A result callback whose [kind] picks how [target] takes the value, written from its callers:
 * kind 3 hands a picked colour string to a (String) -> Unit.
 */
class ColorResultHandler(private val kind: Int, private val target: Any?) : ResultCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> (target as (String) -> Unit)(value as String)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
