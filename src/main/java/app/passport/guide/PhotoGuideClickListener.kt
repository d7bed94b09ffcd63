/*
 * Handles the two photo guide sheet buttons: each logs its own analytics event with an empty
 * Bundle and then dismisses the sheet.
 */
package app.passport.guide

import analytics.AnalyticsProvider
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import app.async.AppUtils as PreferenceUtils
import prefs.AdContext

class PhotoGuideClickListener(
        private val sheet: PhotoGuideSheet,
        private val clickType: ClickType,
) : (View) -> Unit {

    enum class ClickType {
        Close, Next
    }

    override fun invoke(view: View) {
        when (clickType) {
            ClickType.Close -> {
                AnalyticsProvider.get().tracker.zzy("PASSPORT_MAKER_PHOTO_GUIDE_CLICK_CLOSE", Bundle())
                sheet.dismiss()
            }
            ClickType.Next -> {
                AnalyticsProvider.get().tracker.zzy("PASSPORT_MAKER_PHOTO_GUIDE_CLICK_NEXT", Bundle())
                // Needs the sheet's binding, so this only works while the sheet's view exists; a
                // ticked checkbox stores KEY_NOT_SHOW_GUIDE_LINE as true before dismissing.
                if ((sheet.binding!!.checkbox as CheckBox).isChecked) {
                    PreferenceUtils.putBooleanPref(AdContext.preferences(), "KEY_NOT_SHOW_GUIDE_LINE", true)
                }
                sheet.dismiss()
            }
        }
    }
}
