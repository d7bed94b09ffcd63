/*
 * Suspending call that asks apiService.fetchByFileUrl for the given input and returns its raw
 * result.
 */
package app.video

class TaskFetchCoroutine(val viewModel: VideoEnhancerViewModel, val input: String) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        viewModel.apiService.fetchByFileUrl(input)
}
