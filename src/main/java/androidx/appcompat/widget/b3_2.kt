package androidx.appcompat.widget

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.widget.TextView
import app.async.GradientTextSpan
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.setting.SettingActivity

/**
 * A layout-change listener the shrinker filed under this name, written from its caller
 * (ViewStateSink, kind 8): once the settings premium title is laid out, its text gets the
 * gradient span that needs the title's width and line height. It runs once.
 */
class b3_2(private val target: Any, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        if (kind == 8) {
            val activity = target as SettingActivity
            val title = view as TextView
            val text = activity.getString(R.string.premium_plan_purchased_title)
            title.text = SpannedString(
                SpannableStringBuilder().append(
                    text,
                    GradientTextSpan(Color.parseColor("#0DFFFF"), Color.parseColor("#A400BF"), title.width, title.lineHeight),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            )
        }
    }
}
