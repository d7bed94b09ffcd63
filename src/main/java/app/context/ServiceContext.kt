package app.context

import android.content.Context
import prefs.AdContext

/** The application's context, as the home's jobs read their preferences through it. */
object ServiceContext {
    fun get(): Context = AdContext.appContext()
}
