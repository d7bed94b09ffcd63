/*
 * Fills the view model from its local store, grouped by category, when the store has items.
 * Otherwise it launches LoadTemplatesAction in viewModelScope, but only while overlayState is
 * empty.
 */
package app.collage

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loadInitialData(viewModel: MineBexViewModel) {
    // takeIf turns an empty list into null, so an empty store takes the else branch.
    var stored = viewModel.repository3.dao.loadAll().takeIf { it.isNotEmpty() }
    if (stored != null) {
        MineBexViewModel.groupLutItemsByCategory(viewModel, stored)
    } else if (viewModel.overlayState.value.isEmpty()) {
        viewModel.viewModelScope.launch(block = LoadTemplatesAction(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
