package prefs

import android.app.Application
import android.content.Context

/** The application the app-wide helpers work in; the Application sets it at start. */
object AdContext {
    lateinit var application: Application

    fun appContext(): Context = application.applicationContext
}
