package scopes

/** Makes the member scope of a type parameter: the scopes of its bounds, chained under a debug name. */
object ScopeFactory {
    class ChainedScope(val debugName: String, val scopes: List<Any?>)

    @JvmStatic
    fun create(bounds: List<Any?>, debugName: String): ChainedScope = ChainedScope(debugName, bounds.toList())
}
