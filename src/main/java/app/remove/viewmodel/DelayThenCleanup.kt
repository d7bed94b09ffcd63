package app.remove.viewmodel

import kotlinx.coroutines.delay

internal class DelayThenCleanup(private val timeoutMillis: Long, private val owner: EditorViewModel) {
    suspend fun run() {
        delay(timeoutMillis)
        owner.clearCache()
    }
}
