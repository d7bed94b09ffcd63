package ixvivel

import android.view.View
import ixvelio.app.remove.screen.restyle.RestyleActivity

/**
 * Click listener of the restyle screen's buttons; [kind] picks the button (1: back). Written from
 * its caller (RestyleActivity).
 */
class RestyleClickListener(private val activity: RestyleActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> activity.onBackPressed()
        }
    }
}
