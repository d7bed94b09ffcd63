package prefs

import android.app.Application
import android.content.Context

/** The application the app-wide helpers work in; the Application sets it at start. */
object AdContext {
    lateinit var application: Application

    fun appContext(): Context = application.applicationContext

    /** A value computed on first use by [initializer]. */
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
}
