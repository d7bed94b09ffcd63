/*
 * Hosts a two-route Compose navigation graph, starts loading passport templates, and sends the
 * chosen template with an image to the background-removal screen. A shared or deep-linked image
 * URI is read from the intent into pendingUri. When the view model emits a selected template, that
 * URI is used once, and otherwise the image picker is launched. Either way, the launch runs
 * through the helper's permission request. The home activity finishes only when background removal
 * reports RESULT_OK.
 */
package ixvelio.app.remove.norvitra.screen.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.e
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.remove.viewmodel.BaseActivity
import hr.DisplayUtils
import integrity.IntegrityChecker
import intents.getStreamUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.norvitra.ui.NorviTraHomeViewModel
import prefs.AdContext as AppPrefs
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.screen.picker.ImagePickerHelper
import templates.PassportTemplateListScreen
import app.async.AppUtils

class NorviTraHomeComposeActivity : BaseActivity() {

    override val viewModel: NorviTraHomeViewModel by viewModel()
    @JvmField val secondaryViewModel = stdlib.LazyValue(inject<ads.SwipeIndicatorView>())

    private val deferredActions = ImagePickerHelper(this)
    private var template: PassportTemplate? = null
    private var pendingUri: Uri? = null

    /**
     * Both launchers are registered when the fields are initialised, which is before the activity
     * starts, as the Activity Result API requires.
     */
    private val removeBackgroundLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) finish()
        }
    /**
     * The result code is not checked. A cancelled picker returns no data, so nothing opens.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let { openRemoveBackground(it) }
        }

    @Composable
    fun RenderContentScreen(navController: NavHostController) {
        AppUtils.applySystemBarStyle(this)
        // The last lambda runs the template flow again with the template already chosen, and does
        // nothing if none was chosen yet.
        e(
            viewModel,
            { navController.popBackStack() },
            { viewModel.selectTemplate(it) },
            { finish() },
            { pickImageLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")) },
            { template?.let { onTemplateLoaded(it) } }
        )
    }

    @Composable
    fun RenderScreen(navController: NavHostController) {
        DisplayUtils.setStatusBarColor(this, R.color.white, true)
        PassportTemplateListScreen(viewModel, navController) { viewModel.selectTemplate(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Quit when the integrity check fails
        if (!IntegrityChecker.verify(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()
            NavHost(navController = navController, startDestination = "home") {
                composable("home") { RenderScreen(navController) }
                composable("templates") { RenderContentScreen(navController) }
            }
        }
        AppUtils.applySystemBarStyle(this)
        viewModel.apply {
            setLoading(false)
            // Templates load on the IO dispatcher, inside the view model's scope.
            viewModelScope.launch(Dispatchers.IO) { loadTemplates() }
        }
        // The URI is read before the collector starts, so a template that is already selected can
        // use it straight away.
        readIntentUri(intent)

        lifecycleScope.launch {
            viewModel.selectedTemplate.collect { selected ->
                selected?.let { onTemplateLoaded(it) }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new share replaces pendingUri, and the next template selection uses it.
        readIntentUri(intent)
    }

    override fun onDestroy() {
        AppUtils.putBoolean(AppPrefs.get(), "first_launch", false)
        super.onDestroy()
    }

    /**
     * An EXTRA_STREAM URI takes priority and is then removed from the intent, so reading the same
     * intent again will not find it. Otherwise the decoded "uri" query parameter of the intent's
     * data is used. With neither present, pendingUri is set to null.
     */
    fun readIntentUri(intent: Intent?) {
        pendingUri = intent?.getStreamUri()?.also {
            intent?.removeExtra(Intent.EXTRA_STREAM)
        } ?: run {
            intent?.data?.getQueryParameter("uri")
                ?.let { Uri.parse(it) }
        }
    }

    fun onTemplateLoaded(selected: PassportTemplate) {
        template = selected
        // pendingUri is cleared before use, so one shared image feeds only one selection.
        pendingUri?.also { uri ->
            pendingUri = null
            deferredActions.requestPermissions({ openRemoveBackground(uri) }, false)
        } ?: deferredActions.requestPermissions({
            pickImageLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }, false)
    }

    fun openRemoveBackground(it: Uri) {
        // Without a template, nothing is launched. The template goes in the "template" extra and
        // the image in the intent's data.
        template?.also { t ->
            val intent = Intent(this, NorviTraRemoveBackgroundActivity::class.java)
                .putExtra("template", t)
                .setData(it)
            removeBackgroundLauncher.launch(intent)
        }
    }
}
