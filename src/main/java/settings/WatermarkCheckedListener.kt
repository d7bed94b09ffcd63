package settings

import android.widget.CompoundButton
import app.async.AppUtils

/** The settings screen's watermark switch: stores the choice that AppUtils.isWatermarkEnabled reads. */
class WatermarkCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppUtils.putBooleanPref(buttonView.context, "WATERMARK_ENABLED", isChecked)
    }
}
