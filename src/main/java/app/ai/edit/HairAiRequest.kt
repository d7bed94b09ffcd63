/*
 * Holds the input image URI and style id for a hair request.
 */
package app.ai.edit

import android.net.Uri
import kotlin.jvm.internal.l_2

data class HairAiRequest(val inputUri: Uri, val styleId: String) : l_2() {
    override fun toString(): String = "HairAi(inputUri=" + inputUri + ", styleId=" + styleId + ")"
}
