/*
 * Returns apiService.fetchBackgroundShapes as is, and loadBackgroundGradients filters its result.
 */
package app.collage

suspend fun loadUndoRedo(viewModel: MineBexViewModel) = viewModel.apiService.fetchBackgroundShapes()
