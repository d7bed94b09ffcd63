/*
 * Wraps the view model's purchase check as a suspendable startup step.
 */
package app.launch

class BootstrapStep(private val viewModel: SplashViewModel) {
    suspend fun run() {
        viewModel.checkPurchases()
    }
}
