/*
 * Immutable value holding only the input image Uri for text removal.
 */
package app.ai.edit

import android.net.Uri
import kotlin.jvm.internal.l_2

data class RemoveText(val inputUri: Uri) : l_2()
