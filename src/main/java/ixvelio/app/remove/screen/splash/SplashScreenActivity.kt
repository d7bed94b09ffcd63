/*
 * Runs the app's launch screen. onCreate ends the process when the integrity check fails and
 * closes a duplicate launcher instance, then shows the background image and starts the loading and
 * navigation collectors on the activity lifecycle and the background worker and splash flow on the
 * view model's scope. onResume starts a monitoring service while the "first_launch" preference is
 * still true. The three public methods are the exits toward home, onboarding, or home's premium
 * page.
 */
package ixvelio.app.remove.screen.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import coil.load
import integrity.IntegrityChecker
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.application
import ixvelio.app.remove.databinding.ActivitySplashScreenBinding
import ixvelio.app.remove.util.AliveMonitorService
import app.launch.BackgroundWorker
import app.launch.LoadingStateCollector
import app.launch.NavigationStateCollector
import app.launch.SplashFlow
import app.launch.SplashViewModel
import app.async.AppUtils
import app.home.HomeIntents
import app.launch.SplashFinishAction
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import util.logMessageOnly

class SplashScreenActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashScreenBinding
    val viewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The check runs before super.onCreate, so a failed verification exits without setting up
        // the activity.
        if (IntegrityChecker.verify(this) == false) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        // A launcher MAIN intent arriving at a task where this activity is not the root means the
        // app is already running, so this extra instance closes instead of starting a second
        // launch sequence.
        if ((!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent
                .action != null) && intent.action!!
                .contains(Intent.ACTION_MAIN)
        ) {
            finish()
            return
        }
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.background.load("file:///android_asset/images/home_bg.webp")

        AppUtils.launchWithActivityLifecycle(
            this,
            block = LoadingStateCollector(this)
        )

        AppUtils.launchWithActivityLifecycle(
            this,
            block = NavigationStateCollector(this)
        )

        // Both coroutines run in viewModelScope, so they are bound to the view model rather than
        // to this activity's lifecycle like the collectors above.
        viewModel.viewModelScope.launch(block = BackgroundWorker())

        viewModel.viewModelScope.launch(
            block = SplashFlow(viewModel, this@SplashScreenActivity)
        )
    }

    override fun onResume() {
        super.onResume()
        // The preference defaults to true, so the service is also started when the key has never
        // been written.
        var isAlreadyInvokedOnce =
            AppUtils.getBooleanPref(application(), "first_launch", true)
        if (isAlreadyInvokedOnce) {
            // A RuntimeException from startService is logged and swallowed, so the splash keeps
            // running without the service.
            try {
                startService(Intent(this, AliveMonitorService::class.java))
            } catch (_: RuntimeException) {
                logMessageOnly("unable to start service")
            }
        }
    }

    /** Leaves the splash for home (its premium page first when [shouldOpenPremium]). */
    fun onFinished(shouldOpenPremium: Boolean) {
        SplashFinishAction(this, shouldOpenPremium).invoke()
    }

    /** Leaves the splash for the onboarding of a first run. */
    fun openOnboarding() {
        startActivity(Intent(this, OnboardingActivity::class.java))
        finish()
    }

    /** Leaves the splash for home with its premium page (the limited deal) open. */
    fun showLimitedDeal() {
        HomeIntents.start(this, shouldOpenPremium = true)
        finish()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
