/*
 * Restores the previously chosen service into the view model's selected item, but only while the
 * home onboarding flag is still unset.
 */
package app.home

import app.context.ServiceContext
import app.util.getBooleanPref
import app.util.getStringPref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class RestoreSelectedServiceJob(private val viewModel: HomeViewModel) {
    suspend fun run() {
        val isHomeOnboardingShowed = getBooleanPref(ServiceContext.get(), "IS_HOME_ONBOARDING_SHOWN", false)
        if (isHomeOnboardingShowed) return

        delay(500)
        val serviceId = getStringPref(ServiceContext.get(), "SELECTED_SERVICE").orEmpty()
        // An empty or unmatched id finds nothing, which leaves the selection unchanged.
        viewModel.findFeaturedItem(serviceId)?.let { selectedItem ->
            viewModel.selectedItem.update { selectedItem }
        }
    }

}
