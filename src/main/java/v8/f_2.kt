package v8

/** Helpers the shrinker merged under this name, written from their callers. */
object f_2 {
    /** A value computed by [initializer] on first use. */
    @JvmStatic
    fun <T> Y(initializer: () -> T): Lazy<T> = lazy(initializer)
}
