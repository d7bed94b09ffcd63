package app.launch

class UserInfoSync(private val viewModel: SplashViewModel) {
    suspend fun run() {
        val billingRepo = viewModel.billingRepository
        // Refreshes the ID token, fetches the user's info and syncs the subscription state (or clears it).
        billingRepo.awaitWithTimeout()
    }
}
