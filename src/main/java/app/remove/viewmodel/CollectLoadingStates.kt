/*
 * Collects the view model's loading states into a loading-dialog StateCollector.
 */
package app.remove.viewmodel

internal class CollectLoadingStates(private val owner: BaseActivity) {
    suspend fun run() {
        owner.getViewModel().loadingStates.collect(StateCollector(owner, 1))
    }
}
