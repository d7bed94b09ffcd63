/*
 * Wraps AppConfig's remote configuration fetch as a suspendable startup step.
 */
package app.launch

import app.image.AppConfig

class RemoteConfigFetcher {
    suspend fun run() {
        AppConfig.fetchRemoteConfig()
    }
}
