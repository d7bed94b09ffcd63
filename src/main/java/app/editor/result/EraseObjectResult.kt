package app.editor.result

import android.graphics.Bitmap
import ixvelio.app.remove.network.model.EraseObjectResponse

/** An erase's answer: the server response, the mask ids actually sent and the decoded edited image. */
data class EraseObjectResult(
    val response: EraseObjectResponse,
    val objects: List<String>,
    val bitmap: Bitmap?,
)
