/*
 * Processing state that carries the URI of the picked image.
 */
package app.removebg.state

import android.net.Uri

data class ProcessingPickImage(
    val uri: Uri
) : ProcessingState()
