/*
 * Export state that carries the URI of the exported image.
 */
package app.removebg.state

import android.net.Uri

data class ExportDone(
    val uri: Uri
) : ExportState2()
