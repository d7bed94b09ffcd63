/*
 * A function object over the banner sheet whose behaviour depends on action. Action 0 opens the
 * premium plan screen and returns Unit, and any other action acts as a predicate over Service
 * items.
 */
package app.dialog

import model.Service
import app.premium.PremiumPlanIntents
import app.async.AppUtils

class BannerFilterCallback(
    val sheet: EditBackgroundUiState,
    val action: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return sheet.run {
            when (action) {
                0 -> {
                    startActivity(PremiumPlanIntents.createIntent(
                        context = requireContext(),
                        source = "saved_remove_watermark"
                    ))
                    Unit
                }

                else -> {
                    // The result negates AppUtils.booleanOrFalse applied to whether hiddenKeys
                    // holds the service id. p1 must be a Service, or the cast throws.
                    !AppUtils.booleanOrFalse(
                        hiddenKeys?.contains((p1 as Service).id)
                    )
                }
            }
        }
    }

}
