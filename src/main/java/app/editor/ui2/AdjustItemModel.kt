package app.editor.ui2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import java.io.File
import kotlin.coroutines.Continuation

/**
 * EditorStateCollector's collector of the cut-out editor's result (the view model's resultState2:
 * the editing photo's path and the saved cut-out's path, as ExportBitmapCoroutine publishes it):
 * once a cut-out is saved, the screen hands its file back to the one that opened it and closes.
 */
class AdjustItemModel(
    private val activity: MelvoVanRemoveBackgroundMainEditorActivity,
    completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        val savedPath = (result as? Pair<*, *>)?.second as? String ?: return
        activity.setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(savedPath))))
        activity.finish()
    }
}
