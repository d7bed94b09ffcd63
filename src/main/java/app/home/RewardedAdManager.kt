package app.home

/**
 * A home banner page's tap (written from its caller, homePagerContent: kind 0 a Lottie banner,
 * 1 an image banner): hands the banner's deep link to the navigator, as HomeActionHandler's kinds
 * 0 and 1 do.
 */
class RewardedAdManager(val navigator: HomeNavigator, val kind: Int) : (String) -> Unit {
    override fun invoke(deepLink: String) {
        navigator.openDeepLink(deepLink)
    }
}
