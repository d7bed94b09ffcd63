/*
 * Runs one suspending fetch of the remote configuration through AppConfig.
 */
package app.image

private class DispatchTask {
    suspend fun run() {
        AppConfig.fetchRemoteConfig()
    }
}
