package appcontext

import android.content.Context

/** The application's context under the holder name the home's Java lambdas read it by (prefs.AdContext). */
object AdContext {
    @JvmStatic
    fun getContext(): Context = prefs.AdContext.appContext()
}
