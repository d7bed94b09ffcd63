package app.collage

import android.app.Dialog
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveImageResult

/**
 * The dialog a saved collage opens (MineBexActivity.shareDialog): it tells that the image is saved and
 * offers it to each app that takes a shared image; [onShare] gets the saved result and the chosen app's
 * package, or "" for the system's chooser (the share button). Written from its callers.
 */
class SavedImageShareDialog : DialogFragment() {
    var result: SaveImageResult? = null
    var onShare: ((SaveImageResult?, String?) -> Any?)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // recreated (a rotation, a restored process) without its result and callback: a pick would do nothing
        if (onShare == null) dismissAllowingStateLoss()
        val context = requireContext()
        val pm = context.packageManager
        val apps: List<ResolveInfo> = pm.queryIntentActivities(Intent(Intent.ACTION_SEND).setType("image/*"), 0)
        val labels = apps.map { it.loadLabel(pm) }.toTypedArray()
        return AlertDialog.Builder(context)
            .setTitle(R.string.popup_saved_image_title)
            .setItems(labels) { _, which -> onShare?.invoke(result, apps[which].activityInfo.packageName) }
            .setPositiveButton(R.string.account_export_share) { _, _ -> onShare?.invoke(result, "") }
            .create()
    }

    companion object {
        /** Shows the dialog for [result] over [activity]; [onShare] takes the pick. */
        @JvmStatic
        fun show(activity: FragmentActivity, result: SaveImageResult, onShare: (SaveImageResult?, String?) -> Any?): SavedImageShareDialog {
            val dialog = SavedImageShareDialog()
            dialog.result = result
            dialog.onShare = onShare
            dialog.show(activity.supportFragmentManager, "saved_image_share")
            return dialog
        }
    }
}

/**
 * Shares the saved image [uri] to the app [service] (a package name) by an ACTION_SEND intent, or through
 * the system's chooser when [service] is empty.
 */
fun PickerViewModel.shareToService(uri: Uri, service: String) {
    val send = Intent(Intent.ACTION_SEND)
        .setType("image/*")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val intent = if (service.isEmpty()) Intent.createChooser(send, null) else send.setPackage(service)
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
