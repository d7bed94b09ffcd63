/*
 * Initializes the activity's session store with the activity, unless isReady reports it already
 * ready.
 */
package app.remove.viewmodel

internal class PrepareCheckCoroutine(private val owner: BaseActivity) {
    suspend fun run() {
        val store = owner.getSessionStore()
        if (!store.isReady) {
            store.initialize(owner)
        }
    }
}
