package ads2

/** The load and content callbacks of kind 1 name the rewarded unit manager so. */
typealias RewardedAdLoader = RewardedAdManager
