package tracking

import app.background.type.NamedValue
import com.android.billingclient.api.s_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/*
 * Screen events of the analytics names (NamedValue tags such as SNAP_BG_TEMPLATE_LIST), as the app's
 * screens log them ("<screen>_LAUNCH"). Written from their callers (TemplateCategoryFragment,
 * TemplateListFragment).
 */

/** The screen's launch event: "<tag>_LAUNCH". */
fun NamedValue.tracker(): s_2 = s_2(tag + "_LAUNCH")

/** Logs the event to Firebase Analytics under its name and parameters. */
fun s_2.log() {
    Firebase.analytics.logEvent(name, params)
}
