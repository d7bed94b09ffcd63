package base

import android.app.Activity
import app.remove.viewmodel.BaseActivity
import androidx.appcompat.app.AlertDialog
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveImageResult

/**
 * The dialog after a save (the passport editor's, EditorSaveCoroutine): it tells that [image] is in
 * the gallery; [res1] opens it (with its kind, "image"), [res2] goes home. Written from its caller.
 */
fun Activity.showSavedImageDialog(image: SaveImageResult, res1: (SaveImageResult?, String?) -> Unit, res2: () -> Any) {
    if (isFinishing) return
    AlertDialog.Builder(this)
        .setTitle(R.string.popup_saved_image_title)
        .setMessage(R.string.removebg_saved)
        .setPositiveButton(R.string.saved_image_open) { _, _ -> res1(image, "image") }
        .setNegativeButton(R.string.saved_image_home) { _, _ -> res2() }
        .show()
}

/** The loading dialog without a title, under the import its callers use (BaseActivity's own member). */
fun BaseActivity.showLoadingDialogWithoutTitle() = showLoadingDialogWithCancel("", false)
