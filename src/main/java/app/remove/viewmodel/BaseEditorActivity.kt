package app.remove.viewmodel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.async.AppUtils
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.editor.MainEditorActivity

abstract class BaseEditorActivity : BaseActivity(), BottomBarHost {

	private val sampleImageExtra by lazy(LazyThreadSafetyMode.NONE) {
		intent?.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false) == true
	}

	/** Sets up the screen's views; a hook the base never calls (some screens override it, most set up in onCreate). */
	open fun initViews() {
	}

	abstract override val bottomBar: EditorBottomBar?

	abstract override val viewModel: BaseCreditsViewModel

	/** The screen's editor view model; by default the one viewModel names. */
	open val editorViewModel: EditorViewModel
		get() = viewModel

	/** The screen's own progress view, when it has one (AI art); none by default. */
	open fun getProgressBar(): View? = null

	open fun onReady() {

	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// collectLatest keeps the bar on the newest credit count while the activity lifecycle is
		// active.
		AppUtils.launchWithActivityLifecycle(this) {
			viewModel.creditsState.collectLatest { bottomBar?.setCount(it) }
		}
	}
}
