package navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Shows a saved picture ([imagePath], of [type]) in the device's gallery, from a saved dialog (the passport editor's). */
fun Activity.startHomeGallery(type: String?, imagePath: Uri?) {
    imagePath ?: return
    startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(imagePath, "${type ?: "image"}/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
}
