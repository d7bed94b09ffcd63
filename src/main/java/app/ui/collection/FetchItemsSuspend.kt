/*
 * Suspending extension returning apiService.fetchBackgroundShapes() result unchanged.
 */
package app.ui.collection

internal suspend fun EditorViewModel.fetchItems() =
    apiService.fetchBackgroundShapes()
