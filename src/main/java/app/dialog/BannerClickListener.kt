/*
 * Routes a click to one of the banner sheet's actions, fixed by the integer given at construction.
 * The sheet's nullable callbacks are invoked with safe calls, so an unset one makes that click do
 * nothing, and any action value other than 0 to 3 falls through to onCancel.
 */
package app.dialog

import android.view.View
import app.premium.PremiumPlanIntents

class BannerClickListener(
    val sheet: EditBackgroundUiState,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        sheet.apply {
            when (action) {
                0 -> {
                    // The sheet is dismissed before onDismiss runs, so the callback sees a sheet
                    // that is already closing.
                    dismiss()
                    onDismiss?.invoke()
                }

                1 -> {
                    onPrimary?.invoke()
                }

                2 -> {
                    clickActions?.invoke()
                }

                3 -> {
                    startActivity(
                        PremiumPlanIntents.createIntent(
                        context = requireContext(),
                        source = "download_image_banner",
                    ))
                }

                else -> {
                    onCancel?.invoke()
                }
            }

        }
    }
}
