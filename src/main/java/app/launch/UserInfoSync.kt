package app.launch

class UserInfoSync(private val viewModel: SplashViewModel) {
    suspend fun run() {
        val billingRepo = viewModel.billingRepository
        val uid: String = billingRepo.awaitWithTimeout() ?: ""
        val userInfo = billingRepo.fetchUserInfo(uid)
        if (userInfo != null) {
            billingRepo.syncSubscriptionState(userInfo, uid)
        }
    }
}
