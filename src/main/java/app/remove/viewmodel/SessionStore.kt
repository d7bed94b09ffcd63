package app.remove.viewmodel

import ads2.AdsManager
import android.app.Activity
import org.koin.android.ext.android.get

/** The ads session the activities share (the app's AdsManager, from Koin); PrepareCheckCoroutine starts it once. */
internal fun BaseActivity.getSessionStore(): AdsManager = get()

/** True once the ads session may serve ads, so it need not be started again. */
internal val AdsManager.isReady: Boolean
    get() = isReady()

/** Shows the ads session's interstitial, then [callback] (the asset picker's create button, onCreateClick). */
internal fun AdsManager.show(activity: Activity, callback: (Any?) -> Unit) = showInterstitial(activity, callback)
