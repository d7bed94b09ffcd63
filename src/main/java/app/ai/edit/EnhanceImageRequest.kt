/*
 * Holds only the input image URI for an enhance request.
 */
package app.ai.edit

import android.net.Uri
import kotlin.jvm.internal.l_2

data class EnhanceImageRequest(val inputUri: Uri) : l_2() {
    override fun toString(): String = "EnhanceImage(inputUri=" + inputUri + ")"
}
