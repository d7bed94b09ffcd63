package prefs

import android.app.Application
import android.content.Context

/** The application the app-wide helpers work in; the Application sets it at start. */
object AdContext {
    lateinit var application: Application

    fun appContext(): Context = application.applicationContext

    /** [appContext] under the name the start-up coroutines call. */
    fun instance(): Context = appContext()

    /** A value computed on first use by [initializer]. */
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
}
