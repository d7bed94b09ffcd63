/*
 * Hosts the background-removal result screen. It runs an integrity check before any setup, then
 * inflates its layout and logs a launch analytics event. A Koin-provided RemoveBackgroundViewModel
 * serves as both the editor view model and the base view model. The screen has no bottom bar, and
 * onReady does nothing.
 */
package ixvelio.app.remove.screen.removebg

import analytics.AnalyticsProvider
import android.os.Bundle
import app.remove.viewmodel.BaseEditorActivity
import app.remove.viewmodel.BaseCreditsViewModel as BaseEditorViewModel
import app.remove.viewmodel.EditorViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.removal.RemoveBackgroundViewModel
import integrity.IntegrityChecker
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.databinding.ActivityRemoveBackgroundBinding

class RemoveBackgroundActivity : BaseEditorActivity() {
    /**
     * Koin resolves this lazily on first access.
     */
    override val viewModel: RemoveBackgroundViewModel by viewModel()

    /**
     * Returns the same instance as viewModel, so base-class editor calls work on that one view
     * model.
     */
    override val editorViewModel: EditorViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // When verify fails, the process exits before super.onCreate runs, so no layout is set and
        // no event is logged.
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

    override val bottomBar: EditorBottomBar? get() {
        return null
    }

    fun getBaseViewModel(): BaseEditorViewModel = viewModel

    override fun onReady() {

    }
}
