package app.dialog

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import integrity.ApiService
import kotlinx.coroutines.launch

/** View model of the daily limit sheet. */
class ServiceRepository(
    bitmapUtils: BitmapUtils,
    plansRepo: PlanRepository,
    context: Context,
    apiService: ApiService,
) : EditorViewModel(bitmapUtils, plansRepo, context, apiService) {

    /** A rewarded ad watched to the end gives the tool [serviceName] its daily allowance again. */
    fun onWatchRewardAdsSuccess(serviceName: String) {
        viewModelScope.launch(block = ServiceRequestJob(this, serviceName))
    }
}
