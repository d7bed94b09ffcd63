/*
 * Runs one of three account-screen actions picked by the action code. Code 0 sends a feedback
 * email whose subject is formatted from a string resource, code 1 starts the premium plan screen
 * from an intent built by PremiumPlanIntents, and any other value finishes the activity.
 */
package app.account

import app.feedback.sendFeedbackEmail
import app.premium.PremiumPlanIntents
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.account.AccountInfoActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

class AccountInfoAction(
    private val activity: AccountInfoActivity,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val version = activity.getString(R.string.rating_email_subject, "7.3.7")
                activity.sendFeedbackEmail(version)
            }

            1 -> {
                val requestCode = PremiumPlanActivity.requestCode
                val paywallPurchaseIntent =
                    PremiumPlanIntents.createIntent(activity, "", null, 12)
                activity.startActivity(paywallPurchaseIntent)
            }

            else -> activity.finish()
        }
    }
}
