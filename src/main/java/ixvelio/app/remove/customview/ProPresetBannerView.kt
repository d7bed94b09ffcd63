package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import ixvelio.app.remove.R

/**
 * The banner shown over an editor while a pro preset is in use: a line of text and an unlock button
 * whose click the screen handles. Written from its callers.
 */
class ProPresetBannerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val message = TextView(context)
    private val unlockButton = Button(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        message.setText(R.string.melvovan_pro_preset_banner)
        unlockButton.setText(R.string.melvovan_unlock)
        addView(message, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(unlockButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setUnlockButtonClickListener(listener: View.OnClickListener?) {
        unlockButton.setOnClickListener(listener)
    }
}
