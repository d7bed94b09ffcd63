package stdlib

/** A lazily created value that Java callers read through [getValue] (the Koin injections of the screens). */
class LazyValue<T>(private val source: Lazy<T>) : Lazy<T> by source
