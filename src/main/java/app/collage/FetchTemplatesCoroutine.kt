/*
 * Returns whatever repository3's api gives back from fetchLutList, with no wrapping or error
 * handling.
 */
package app.collage

suspend fun fetchTemplatesCoroutine(viewModel: MineBexViewModel) = viewModel.repository3.api.fetchLutList()
