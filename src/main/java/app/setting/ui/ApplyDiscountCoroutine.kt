/*
 * Passes the given discount value unchanged to the settings activity's discount view through
 * setDiscount.
 */
package app.setting.ui

import ixvelio.app.remove.screen.setting.SettingActivity

class ApplyDiscountCoroutine(
    private val activity: SettingActivity
) {
    suspend operator fun invoke(discount: Int) {
        activity.binding.discountView.setDiscount(discount)
    }
}
