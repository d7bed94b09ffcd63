package app.remove.viewmodel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.async.AppUtils
import app.editor.ui.ToolbarListener
import util.DimensionUtils
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.editor.MainEditorActivity

abstract class BaseEditorActivity : BaseActivity() {

	private val sampleImageExtra by lazy(LazyThreadSafetyMode.NONE) {
		intent?.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false) == true
	}

	/** Sets up the screen's views; a hook the base never calls (some screens override it, most set up in onCreate). */
	open fun initViews() {
	}

	abstract val bottomBar: EditorBottomBar

	abstract override val viewModel: BaseCreditsViewModel

	/** The screen's editor view model; by default the one viewModel names. */
	open val editorViewModel: EditorViewModel
		get() = viewModel

	open fun onReady() {

	}

	fun setupBottomBar(bottomBar: EditorBottomBar, titleRes: Int) {
		DimensionUtils.show(bottomBar)
		// Line breaks in the title resource are replaced so the bar shows one line.
		bottomBar.setTitle(getString(titleRes).replace("\n", " "))
		bottomBar.callbacks = object : ToolbarListener {
			override fun onCancelClicked() = onBackPressedDispatcher.onBackPressed()

			override fun onDoneClicked() = saveResult()

			override fun onApplyClicked() = saveResult()
		}
	}

	/**
	 * With an origin "uri" extra, opens MainEditorActivity carrying both the original and the
	 * result. Otherwise it returns RESULT_OK to the caller, with "uri" holding the result. This
	 * activity finishes in both cases.
	 */
	fun finishWithResult(resultUri: Uri, service: String?) {
		val isSampleImage = isSampleImage
		val originUri = intent.getParcelableExtra<Uri>("uri")
		if (originUri != null) {
			val intent = Intent(this, MainEditorActivity::class.java)
			intent.putExtra("uri", originUri)
			intent.putExtra("service", service)
			intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
			intent.putExtra("result_uri", resultUri)
			startActivity(intent)
		} else {
			val intent = Intent()
			intent.putExtra("uri", resultUri)
			intent.putExtra("service", service)
			setResult(Activity.RESULT_OK, intent)
		}
		finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// collectLatest keeps the bar on the newest credit count while the activity lifecycle is
		// active.
		AppUtils.launchWithActivityLifecycle(this) {
			viewModel.creditsState.collectLatest { bottomBar.setCount(it) }
		}
	}
}
