/*
 * Restyle input: source image Uri plus the style id sent with it.
 */
package app.ai.edit

import android.net.Uri
import kotlin.jvm.internal.l_2

data class Restyle(
    val inputUri: Uri,
    val styleId: String,
) : l_2()
