package v8

/** Helpers the shrinker merged under this name, written from their callers. */
object f_2 {
    /** A value computed by [initializer] on first use. */
    @JvmStatic
    fun <T> Y(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** A value computed by [initializer] on first use, guarded as [mode] says. */
    @JvmStatic
    fun <T> X(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
