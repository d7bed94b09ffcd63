/*
 * Fetches the anime effects and turns them into the style category list, marking loading and
 * failure in the UI state around the call. On success the list starts with an "All" category,
 * followed by one category per distinct non-empty category name. Only effects with hasV2 true are
 * kept, and the first category is selected.
 */
package ixvelio.app.remove.screen.aiart

import app.network.StringResources
import extensions.booleanOrFalse
import kotlinx.coroutines.flow.update
import restyle.RestyleErrorFallback
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

suspend fun AiArtViewModel.loadCategories() {
    //Reset load state
    _uiState.update {
        // Clears any earlier failure before the request, so a retry that follows a failed load
        // shows only the loading state.
        it.copy(isLoadingStyle = true, isLoadStyleFailed = false)
    }

    when (val result = StringResources.safeApiCall {
        apiService.fetchAnimeEffects()
    }) {
        is CustomResult.Success -> {
            //Group effects by category
            val effectsByCategory = result.data.filter { it.category.isNullOrEmpty().not() && it.hasV2.booleanOrFalse }.groupBy { it.category }

            // Convert to StyleCategory objects
            val categories = effectsByCategory.map { (category, effects) ->
                StyleCategory(
                    categoryName = category.orEmpty(),
                    effects = effects
                )
            }.toMutableList().apply {
                // "All" takes every hasV2 effect, including those with no category. For example, A
                // (X, v2), B (null, v2) and C (X, no v2) give [All: A, B] and [X: A].
                add(0, StyleCategory(context.getString(R.string.anime_category_all), result.data.filter { it.hasV2.booleanOrFalse }))
            }

            //Update new state
            _uiState.update {
                // Because "All" is always inserted, firstOrNull always selects it, even when the
                // fetch returns no usable effects.
                it.copy(
                    styleCategories = categories,
                    selectedCategory = categories.firstOrNull(),
                    isLoadingStyle = false,
                    isLoadStyleFailed = false
                )
            }

        }
        is CustomResult.Error -> {
            //Handle error
            handleError(result.errorCode, fallback = RestyleErrorFallback)
            _uiState.update {
                // Earlier styleCategories and selectedCategory are left as they were, so only the
                // failure flag changes what is shown.
                it.copy(isLoadingStyle = false, isLoadStyleFailed = true)
            }
        }

    }

}
