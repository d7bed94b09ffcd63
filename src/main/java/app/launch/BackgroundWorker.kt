/*
 * Runs a SessionCounterUpdate step on the IO dispatcher, and can be invoked as a suspend function
 * taking a coroutine scope, which it ignores.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundWorker : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.IO) { SessionCounterUpdate(2, null).invokeSuspend(Unit) }
    }
}
