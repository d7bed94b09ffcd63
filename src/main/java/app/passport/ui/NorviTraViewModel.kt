package app.passport.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.image.PlanRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * View model of the passport editor's save-options sheet (SaveOptionsBottomSheet): the picked option
 * (PRO with the save-options plan when the store offers one, else FREE after an ad), the plan and the
 * format. Continue hands the picked option to the sheet, which returns it to the editor.
 */
class NorviTraViewModel : ViewModel(), KoinComponent {
    private val planRepository: PlanRepository by inject()

    val mutableUiState = MutableStateFlow(NorviTraUiState())

    val state: MutableStateFlow<NorviTraUiState> get() = mutableUiState

    /** The option the user went on with, once per continue. */
    val picked = Channel<PlanOption>(Channel.BUFFERED)

    init {
        viewModelScope.launch { updateSelectedPlan(planRepository, this@NorviTraViewModel) }
    }

    fun selectOption(option: PlanOption) = mutableUiState.update { it.copy(selectedOption = option) }

    fun onContinueClicked() {
        picked.trySend(state.value.selectedOption)
    }
}

/** The store's plans, as the save options read them. */
val PlanRepository.billingPlans get() = plansState
