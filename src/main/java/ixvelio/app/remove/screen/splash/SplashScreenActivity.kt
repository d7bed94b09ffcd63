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
import util.logMessageOnly

class SplashScreenActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashScreenBinding
    private val viewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (IntegrityChecker.verify(this) == false) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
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

        viewModel.viewModelScope.launch(block = BackgroundWorker())

        viewModel.viewModelScope.launch(
            block = SplashFlow(viewModel, this@SplashScreenActivity)
        )
    }

    override fun onResume() {
        super.onResume()
        var isAlreadyInvokedOnce =
            AppUtils.getBooleanPref(application(), "first_launch", true)
        if (isAlreadyInvokedOnce) {
            try {
                startService(Intent(this, AliveMonitorService::class.java))
            } catch (_: RuntimeException) {
                logMessageOnly("unable to start service")
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
