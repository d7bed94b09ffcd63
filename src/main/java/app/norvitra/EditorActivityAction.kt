/*
 * Gathers the editor screen's parameterless actions into one function object, so callers can pass
 * a chosen action around as a plain () -> Any. The caseIndex given at construction fixes which
 * branch invoke runs. Depending on that index, it builds a picker helper or a backdrop or cloth
 * controller whose callback is an EditorPickHandler, saves the image, finishes the screen, or
 * opens the home screen. Branches with no natural result end in Unit, so the when still yields
 * Any.
 */
package app.norvitra

import analytics.AnalyticsProvider

import android.content.Intent

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import gq.r0

import kotlinx.coroutines.launch

import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.editor.backdrop.BackdropController
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.screen.picker.ImagePickerHelper

import app.async.AppUtils.isPremium

// Parameterless actions of the passport editor screen, selected by caseIndex.
class EditorActivityAction(private val activity: NorviTraEditorActivity, private val caseIndex: Int)
    : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> ImagePickerHelper(activity)
            1 -> activity.finish()
            2 -> {
                if (isPremium()) {
                    activity.saveImage()
                } else {
                    val state = activity.getEditorState()
                    val bundle = bundleOf(
                        "background" to state.background?.path.toString(),
                        "cloth" to state.clothItem,
                    )
                    AnalyticsProvider.instance().logEvent(
                        "PASSPORT_MAKER_EDITOR_CLICK_SAVE",
                        bundle
                    )
                    val viewModel = activity.viewModel
                    val template = activity.readTemplate()
                    val uriArg = activity.intent?.data
                    // launch returns at once, and template, URI and state are read before it, so
                    // the save works with the values from the moment of the click.
                    viewModel.viewModelScope.launch(r0.c) {
                        viewModel.save(template, uriArg, state)
                    }
                }
                Unit
            }
            3 -> {
                activity.saveImage()
                Unit
            }
            4 -> {
                activity.saveImage()
                Unit
            }
            // Picks from these two controllers come back through EditorPickHandler cases 0 and 1.
            5 -> BackdropController().apply { callback = EditorPickHandler(activity, 0) }
            6 -> ClothController().apply { callback = EditorPickHandler(activity, 1) }
            else -> {
                val intent = Intent(activity, NorviTraHomeComposeActivity::class.java)
                    .putExtra("KEY_FROM_ONBOARDING", false)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
