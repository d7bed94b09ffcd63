/*
 * Turns a click on the settings screen into one fixed action, chosen by the integer code given at
 * construction. Depending on the code, a click closes the screen, flips the watermark switch,
 * opens the privacy options form, starts an activity or an external link, sends a feedback email,
 * or shows a dialog. Codes 7 to 10 and the fallback log a named analytics event before acting.
 */
package app.setting.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import app.dialog.RatingDialog
import app.dialog.ShareDialogFragment
import app.premium.PremiumPlanIntents
import analytics.AnalyticsProvider
import email.EmailSender

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.account.AccountInfoActivity
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity

class SettingClickListener(
    private val activity: SettingActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any code not matched below, negatives included, reaches the else branch and opens the
        // share dialog.
        when (action) {
            0 -> activity.finish()
            1 -> {
                val switchMaterial = activity.binding.switchWatermark
                // Inverts the current checked state, so each click flips the switch the same way a
                // user tap would.
                switchMaterial.isChecked = !switchMaterial.isChecked
            }
            2 -> {
                val consentManager = activity.consentManager
                val listener = PrivacyOptionsDismissListener()
                consentManager.showPrivacyOptionsForm(activity, listener)
            }

            // Codes 3 and 4 open the same premium plan screen and differ only in the source string
            // passed along.
            3 -> activity.startActivity(PremiumPlanIntents.createIntent(activity, "setting_premium_plan"))
            4 -> activity.startActivity(PremiumPlanIntents.createIntent(activity, "setting_premium_banner"))
            5 -> {
                // Reads the current snapshot of the UI state, so the screen chosen depends on
                // login status at click time.
                val user = activity.viewModel.uiState.value.isLoggedIn
                val intent = if (user) {
                    Intent(activity, AccountInfoActivity::class.java)
                } else {
                    Intent(activity, LoginActivity::class.java)
                }
                activity.startActivity(intent)
            }

            6 -> activity.startActivity(Intent(activity, EditorSettingActivity::class.java))

            7 -> {
                AnalyticsProvider.get().a.zzy("SETTING_CLICK_TOS", Bundle())

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.terms_of_service_url)))
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                }
            }

            8 -> {
                AnalyticsProvider.get().a.zzy("SETTING_CLICK_FAQ", Bundle())

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.faq_url)))
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                }
            }

            9 -> {
                AnalyticsProvider.get().a.zzy("SETTING_CLICK_FEEDBACK", Bundle())

                // The subject comes from a string resource formatted with a fixed version string.
                val subject = activity.getString(R.string.rating_email_subject, "7.3.7")
                EmailSender.send(activity, subject)
            }

            10 -> {
                AnalyticsProvider.get().a.zzy("SETTING_CLICK_RATE", Bundle())

                val dialog = RatingDialog()
                dialog.show(activity.getSupportFragmentManager(), "RatingDialogFragment")
            }

            else -> {
                AnalyticsProvider.get().a.zzy("SETTING_CLICK_SHARE", Bundle())

                val dialog = ShareDialogFragment()
                dialog.show(activity.getSupportFragmentManager(), "ShareDialogFragment")
            }
        }
    }
}
