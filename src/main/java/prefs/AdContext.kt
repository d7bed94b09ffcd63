package prefs

import android.app.Application
import android.content.Context

/** The application the app-wide helpers work in; the Application sets it at start. */
object AdContext {
    @JvmStatic lateinit var application: Application

    fun appContext(): Context = application.applicationContext

    /** [appContext] under the name the start-up coroutines call. */
    fun instance(): Context = appContext()

    /** [application] under the names the network and start-up code call. */
    fun application(): Application = application

    /** [appContext] under the names the repositories and loaders call. */
    fun get(): Context = appContext()

    fun getContext(): Context = appContext()

    fun getAppContext(): Context = appContext()

    fun preferences(): Context = appContext()

    @JvmStatic
    fun getInstance(): Context = appContext()

    /** A value computed on first use by [initializer]. */
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
}
