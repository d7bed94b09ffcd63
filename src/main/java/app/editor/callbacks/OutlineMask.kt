/*
 * Holds one outline mask bitmap with two integer values kept alongside it.
 */
package app.editor.callbacks

import android.graphics.Bitmap

data class OutlineMask(val bitmap: Bitmap, val size: Int, val edgeSum: Int)
