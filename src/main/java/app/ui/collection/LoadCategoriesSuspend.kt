package app.ui.collection

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Started by CollectionCategoryView: fetches the collection's shapes and puts them in its uiState
 * (the list ImageGraphicCollectionFragment shows). A failed fetch leaves the list as it is.
 */
class LoadCategoriesSuspend(
    private val viewModel: CollectionCategoryView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shapes = runCatching { viewModel.apiService.fetchBackgroundShapes() }.getOrNull()?.body() ?: return
        @Suppress("UNCHECKED_CAST")
        (viewModel.uiState as MutableStateFlow<Any?>).value = shapes
    }
}
