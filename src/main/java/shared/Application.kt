package shared

import android.app.Application
import prefs.AdContext

/** The running application, as the app-wide helpers hold it. */
fun application(): Application = AdContext.application
