package app.remove.viewmodel

import kotlinx.coroutines.delay

internal class DelayThenCleanup(private val timeoutMillis: Long, private val owner: EditorViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form DelayedLaunch launches it in (the completion is the launch's own). */
    constructor(timeoutMillis: Long, owner: EditorViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(timeoutMillis, owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        delay(timeoutMillis)
        owner.clearCache()
    }
}
