package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.flow.MutableStateFlow

/** The edit-background screen's state, under the name its category tabs read. */
val EditBackgroundViewModel.uiState: MutableStateFlow<EditBackgroundUiModel>
    get() = state

/** The state with another background category tab chosen. */
fun EditBackgroundUiModel.copy(selectedCategoryIndex: Int) = copy(selectedTabIndex = selectedCategoryIndex)
