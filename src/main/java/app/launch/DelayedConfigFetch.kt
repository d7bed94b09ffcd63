package app.launch

import kotlinx.coroutines.withTimeoutOrNull

class DelayedConfigFetch {
    // Gives up after 10 seconds
    suspend fun run() = withTimeoutOrNull(10000L) { RemoteConfigFetcher().run() }
}
