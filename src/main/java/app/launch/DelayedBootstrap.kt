/*
 * Runs the purchase-check step under a timeout, producing null instead of throwing when it
 * expires.
 */
package app.launch

import kotlinx.coroutines.withTimeoutOrNull

class DelayedBootstrap(private val viewModel: SplashViewModel) {
    // Gives up after 10 seconds
    suspend fun run() = withTimeoutOrNull(10000L) { BootstrapStep(viewModel).run() }
}
