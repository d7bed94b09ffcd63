package app.remove.viewmodel

internal class ObserveLoadingState(private val owner: BaseActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form ScopeLauncher launches it in (the completion is the launch's own). */
    constructor(owner: BaseActivity, completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val flow = owner.getViewModel().errorStates
        flow.collect(StateCollector(owner, 0))
    }
}
