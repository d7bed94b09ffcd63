package app.remove.viewmodel

internal class ObserveLoadingState(private val owner: BaseActivity) {
    suspend fun run() {
        val flow = owner.getViewModel().errorStates
        flow.collect(StateCollector(owner, 0))
    }
}
