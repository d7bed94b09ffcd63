/*
 * Shows an app open ad when the observed lifecycle reaches onStart, using the activity-lifecycle
 * callbacks to track the most recently started activity. onStart waits briefly, then checks the
 * skip flag, whether ads are allowed, and the current activity's type. It then shows the cached
 * ad, or requests a new one if none is cached or the cached one is four hours old or more.
 * Dismissal or a failure to show clears the cached ad and starts a reload. Coroutines launched
 * here run on the main dispatcher.
 */
package ads2

import ads.AdConfig
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import utils.canShowAds
import java.util.Date
import kotlin.coroutines.resume

/** Manages loading and display of App Open Ads. */
class AppOpenAdManager(val context: Context, private val adConfig: AdConfig) :
    DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * The cached ad, cleared after it is dismissed, after it fails to show, and in onDestroy.
     */
    var appOpenAd: AppOpenAd? = null
    var isLoading = false
    /**
     * Set just before show and cleared by the content callback, so an onStart during display shows
     * nothing.
     */
    private var isShowing = false

    private var currentActivity: Activity? = null
    var loadTime: Long = 0
    /**
     * Consumed by the next onStart, which resets it to false and shows nothing that time.
     */
    var skipNextShow: Boolean = false

    /**
     * Rises on each activity creation and falls on each destruction, so it counts activities that
     * are currently alive.
     */
    var activityCount = 0
        private set

    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onDestroy(owner: LifecycleOwner) {
        appOpenAd = null
    }

    fun loadAd() {
        if (!canShowAds() || !adConfig.isEnabled()) {
            return
        }

        scope.launch {
            this@AppOpenAdManager.loadAppOpenAd()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        scope.launch {
            // Waits 100 ms before the flag and currentActivity are read.
            delay(100)
            if (skipNextShow) {
                skipNextShow = false
                return@launch
            }
            if (!canShowAds() || !adConfig.isEnabled()) {
                return@launch
            }
            val currentAct = currentActivity
            // No ad is shown over the splash, login or ad activity, or when no activity has
            // started.
            if (currentAct == null || currentAct is SplashScreenActivity || currentAct is AdActivity || currentAct is LoginActivity) {
                return@launch
            }

            // Resumes false at once when nothing is shown; after show it stays suspended until
            // dismissal (true) or failure to show (false).
            suspendCancellableCoroutine<Boolean> { cont ->
                if (isShowing || currentActivity == null) {
                    cont.resume(false)
                } else if (appOpenAd == null || Date().time - loadTime >= 4 * 3600000L) {
                    loadAd()
                    cont.resume(false)
                } else {
                    val appOpenCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            isShowing = false
                            appOpenAd = null
                            loadAd()

                            cont.resume(true)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            isShowing = false
                            appOpenAd = null
                            loadAd()

                            cont.resume(false)
                        }
                    }
                    // The callback is attached before show so that dismissal and failure reach it.
                    appOpenAd?.fullScreenContentCallback = appOpenCallback
                    currentActivity?.let {
                        isShowing = true
                        appOpenAd?.show(it)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {
        activityCount++
    }

    override fun onActivityDestroyed(p0: Activity) {
        // Clears the reference whichever activity was destroyed, even if it was not the current
        // one.
        currentActivity = null
        activityCount--
    }

    override fun onActivityPaused(p0: Activity) {

    }

    override fun onActivityResumed(p0: Activity) {

    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {

    }

    override fun onActivityStarted(p0: Activity) {
        // The most recently started activity becomes the target for show.
        currentActivity = p0
    }

    override fun onActivityStopped(p0: Activity) {

    }


}
