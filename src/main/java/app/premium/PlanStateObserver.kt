package app.premium

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Collects values from the event channel. collectLatest cancels unfinished handling of one value
 * when the next arrives, and the call suspends until the channel closes.
 */
internal suspend fun PremiumBottomSheet2.observePlanState(): Unit =
    viewModel.eventChannel.receiveAsFlow().collectLatest(MelvoVanRemoveBackgroundMainEditorBinding(2, null))
