/*
 * Holds the input image URI and style id for one art request; toString prints both.
 */
package app.ai.edit

import android.net.Uri
import kotlin.jvm.internal.l_2

data class AiArtRequest(
    val inputUri: Uri,
    val styleId: String
) : l_2() {
    override fun toString(): String = "AiArt(inputUri=" + inputUri + ", styleId=" + styleId + ")"
}
