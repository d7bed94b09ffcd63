package app.dialog

import android.view.View

/**
 * The service tier dialog's option buttons: [index] 0 hands the premium choice to the dialog's
 * listener, any other index the rewarded-ad choice; the dialog then closes.
 */
class ButtonClickListener(
    private val dialog: ServiceTierDialog,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> dialog.listener?.onPremiumSelected()
            else -> dialog.listener?.onWatchAdSelected()
        }
        dialog.dismiss()
    }
}
