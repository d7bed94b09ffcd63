package ads2

/** AdsManager's banner loader: the context and consent manager pair. */
typealias DialogClickListener = AdContextHolder
