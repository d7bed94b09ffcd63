/*
 * Hosts the Compose home screen and routes what arrives at it: an intent carrying incoming data
 * goes to handleIncomingIntent, and otherwise its open_service id is passed to HomeActions as a
 * service selection. HomeActions is built with this activity and the same HomeState instance the
 * screen logs to, and the Compose content gets that dispatcher, so UI actions and intent-driven
 * selections go through one object. Back presses show a rating dialog until the rating preference
 * is set; after that, temp files are deleted and the screen finishes. Video enhancement goes
 * either to the base screen's picker or to a stored result, depending on remote config.
 */
package ixvelio.app.remove.screen.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.remove.viewmodel.BaseActivity
import app.image.AppConfig
import app.dialog.RatingDialog
import androidx.core.view.WindowCompat as ResultUtils
import app.home.handleIncomingIntent
import app.home.HomeActions
import app.home.ModelSelectionState as HomeState
import app.home.HomeViewModel
import app.home.openEnhanceVideoResult
import app.home.warmUpServices
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import app.image.VideoRepository
import app.image.BitmapUtils
import app.image.PlanRepository
import kotlinx.coroutines.launch
import app.dispatch2.TaggedHolder
import prefs.AdContext
import integrity.IntegrityChecker
import util.DimensionUtils
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexLayoutProvider
import ixvelio.app.remove.screen.video.picker.PickerCallback
import app.async.AppUtils

class HomeComposeActivity : BaseActivity() {
    override val viewModel: HomeViewModel by viewModel()

    val dataLazy = inject<BitmapUtils>()
    /**
     * Resolved from Koin on first access, which happens in onCreate when it is registered as a
     * lifecycle observer.
     */
    private val photoLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PlanRepository>() }
    val storageLazy = inject<VideoRepository>()

    /**
     * One state holder shared by this screen and actionDispatcher, so launch logging and service
     * selection work on the same state.
     */
    private val screenStateManager = HomeState()
    private val actionDispatcher = HomeActions(this, screenStateManager)

    private val notificationPermissionGranter = TaggedHolder(this)

    override fun showRatingDialog() {
        // Closing any open dialog first keeps the rating dialog from stacking on top of another
        // one.
        dismissDialogs()
        val ratingDialog = RatingDialog()
        ratingDialog.bottomMenu = (
            MineBexLayoutProvider(
                29
            )
        )
        ratingDialog.onClose = PickerCallback(this, 6)
        ratingDialog.show(supportFragmentManager, "")
    }

    override fun launchVideoEnhancer() {
        // When the config flag alwaysPickNewVideo holds, the base screen's picker runs; otherwise
        // a coroutine opens the enhance-video result instead of asking for a new video.
        if (AppUtils.booleanOrFalse(AppConfig.getVideoEnhancerConfig().alwaysPickNewVideo)) {
            super.launchVideoEnhancer()
        } else {
            lifecycleScope.launch {
                openEnhanceVideoResult(this@HomeComposeActivity)
            }
        }
    }

    /** The video picker the base screen opens, past this screen's own check for a running task. */
    private fun openPickedVideoEnhancer() = super.launchVideoEnhancer()

    fun handleOpenService(intent: Intent?) {
        // The id is taken from the extra first and then from an open_service query parameter on
        // the data URI; with neither, nothing is selected.
        val serviceId = intent?.getStringExtra("open_service")
            ?: intent?.data?.getQueryParameter("open_service")
            ?: return
        actionDispatcher.onServiceSelected(serviceId)
    }

    fun clearTempFilesAndExit() {
        // Only the directory's contents are deleted, not the directory itself; if the directory is
        // missing, listFiles returns null and nothing is deleted before finishing.
        java.io.File(viewModel.bitmapUtils.getTempDirectory()).listFiles()?.forEach { it.deleteRecursively() }
        finish()
    }

    override fun onBackPressed() {
        // Until submitted_rating is stored as true, every back press opens the rating dialog
        // instead of leaving.
        if (!AppUtils.getBooleanPref(AdContext.preferences(),
                "submitted_rating",
                false
            )
        ) {
            showRatingDialog()
        } else {
            clearTempFilesAndExit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Exit when the integrity check fails
        if (!IntegrityChecker.verify(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)

        screenStateManager.logHomepageLaunch()

        // Request notification permission on Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A result other than 0 (PERMISSION_GRANTED) means the permission is still missing, so
            // the request is launched through the holder's launcher.
            if (ContextCompat.checkSelfPermission(
                    notificationPermissionGranter.payload as HomeComposeActivity,
                    "android.permission.POST_NOTIFICATIONS"
                ) != 0) {
                (notificationPermissionGranter.state as ActivityResultLauncher<String>).launch("android.permission.POST_NOTIFICATIONS")
            }
        }

        lifecycle.addObserver(photoLoader)
        // Turning off decor fitting lets the Compose content draw behind the system bars.
        ResultUtils.setDecorFitsSystemWindows(window, false)
        setContent {
            HomeComposeLambda(
                view = this@HomeComposeActivity,
                dispatcher = actionDispatcher
            )
        }
        viewModel.initialize()

        // Only on first creation, not after a recreation with saved state, so the launch intent is
        // not handled a second time.
        if (savedInstanceState == null) {
            if (DimensionUtils.getIncomingData(intent) != null) {
                // The intent is captured before the coroutine starts, so the coroutine handles the
                // intent of this launch.
                val incomingIntent = intent
                lifecycleScope.launch {
                    handleIncomingIntent(incomingIntent, this@HomeComposeActivity)
                }
            } else {
                handleOpenService(intent)
            }
            lifecycleScope.launch {
                warmUpServices()
            }
        }
    }

    override fun onDestroy() {
        // Runs on every destroy, so after the first session the first_launch flag reads false.
        AppUtils.putBooleanPref(AdContext.preferences(),
            "first_launch",
            false
        )
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Unlike onCreate, both handlers run here, so a new intent can deliver incoming data and
        // an open_service id at the same time.
        lifecycleScope.launch {
            handleIncomingIntent(intent, this@HomeComposeActivity)
        }
        handleOpenService(intent)
    }

    override fun onResume() {
        super.onResume()
        // Reset on each return to the screen, so a watermark removed by watching ads does not stay
        // removed.
        AppUtils.setWatermarkDisabledByWatchAds(false)
    }

    companion object {
        const val STABLE_VERSION = 0

        /**
         * Calls the base picker directly and skips the alwaysPickNewVideo branch of
         * launchVideoEnhancer.
         */
        @JvmStatic
        internal fun openVideoEnhancer(activity: HomeComposeActivity) = activity.openPickedVideoEnhancer()

        /**
         * Opens the home screen: [openService] (or [category]) is the tool it opens on arrival
         * (read back by handleOpenService), [uri] the image handed to it as the shared stream.
         * Written from its callers (the save sheets and the layer editor's "new" actions).
         */
        @JvmStatic
        fun start(context: Context, category: String? = null, openService: String? = null, uri: Uri? = null) {
            // openService wins over category: start(ctx, category = "a", openService = "b") stores
            // "b", and with both null no extra is added.
            val intent = Intent(context, HomeComposeActivity::class.java)
            (openService ?: category)?.let { intent.putExtra("open_service", it) }
            uri?.let { intent.putExtra(Intent.EXTRA_STREAM, it) }
            context.startActivity(intent)
        }
    }
}
