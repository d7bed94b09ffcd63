package tracking

import app.background.type.NamedValue
import com.android.billingclient.api.s_2

/**
 * The back button event of a screen's analytics name (a NamedValue tag such as SNAP_BG_TEMPLATE_EDITOR):
 * "<tag>_CLICK_BACK", after the screen's "<tag>_CLICK_..." events. Written from its caller
 * (LayerEditorActivity.onBackPressed); logged like the screen's launch event (tracker()).
 */
fun NamedValue.backClickEvent(): s_2 = s_2(tag + "_CLICK_BACK")
