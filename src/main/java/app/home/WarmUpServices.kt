/*
 * Fetches the remote config on the IO dispatcher, but only if it is not yet initialized.
 */
package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.image.AppConfig
import app.image.AppConfig.fetchRemoteConfig as defaultCode

internal suspend fun warmUpServices() {
    // The flag is checked on the caller's thread before switching dispatcher.
    if (!AppConfig.initialized) {
        withContext(Dispatchers.IO) {
            defaultCode()
        }
    }
}
