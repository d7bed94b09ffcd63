/*
 * Holds the input image Uri; ImageRestorer receives it as its parameters.
 */
package app.ai.edit

import android.net.Uri
import kotlin.jvm.internal.l_2

data class Restoration(val inputUri: Uri) : l_2()
