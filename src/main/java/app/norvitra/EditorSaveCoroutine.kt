/*
 * Saves the edited photo while a loading dialog is shown. It logs the current background and
 * cloth, records the state in the view model, and renders the images inside withContext. It then
 * hides the dialog and, if there is a first result, shows it in a saved-image dialog. That
 * dialog's two callbacks open the home gallery through EditorPickHandler and go home through
 * EditorActivityAction with index 7.
 */
package app.norvitra

import analytics.AnalyticsProvider

import androidx.core.os.bundleOf

import base.showLoadingDialogWithoutTitle
import base.showSavedImageDialog

import gq.r0

import kotlinx.coroutines.withContext

import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity

internal suspend fun editorSaveCoroutine(activity: NorviTraEditorActivity) {
    activity.showLoadingDialogWithoutTitle()
    val state = activity.currentState()
    val bundle = bundleOf(
        "background" to state.background?.path.toString(),
        "cloth" to state.clothItem,
    )
    AnalyticsProvider.instance().logEvent(
        "PASSPORT_MAKER_EDITOR_CLICK_SAVE",
        bundle
    )
    val viewModel = activity.viewModel()
    val template = activity.template()
    val uriArg = activity.intent?.data

    viewModel.savedStates.add(state)
    val results = withContext(r0.c) { viewModel.renderImages(template, uriArg, state) }
    activity.hideLoading()
    if (results.firstOrNull() != null) {
        val image = results.firstOrNull()
        if (image != null) {
            activity.showSavedImageDialog(
                image,
                res1 = EditorPickHandler(activity, 2),
                res2 = EditorActivityAction(activity, 7)
            )
        }
    }
}
