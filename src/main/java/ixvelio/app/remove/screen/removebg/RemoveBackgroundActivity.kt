package ixvelio.app.remove.screen.removebg

import analytics.AnalyticsProvider
import android.os.Bundle
import editor.BaseEditorActivity
import editor.BaseEditorViewModel
import app.remove.viewmodel.EditorViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import removal.RemoveBackgroundViewModel
import integrity.IntegrityChecker
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.databinding.ActivityRemoveBackgroundBinding

class RemoveBackgroundActivity : BaseEditorActivity() {
    private val viewModel: RemoveBackgroundViewModel by viewModel()

    override fun getEditorViewModel(): EditorViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!IntegrityChecker.verify(this)) {
            System.exit(0)
            finish()
        } else {
            super.onCreate(savedInstanceState)
            val binding = ActivityRemoveBackgroundBinding.inflate(layoutInflater, null, false)
            setContentView(binding.root)
            AnalyticsProvider.getAnalytics().logEvent("REMOVEBG_RESULT_LAUNCH", Bundle())
        }
    }

    override fun getBottomBar(): EditorBottomBar? {
        return null
    }

    override fun getBaseViewModel(): BaseEditorViewModel = viewModel

    override fun onEditorReady() {

    }
}
