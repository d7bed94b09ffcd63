package app.editor.callbacks

import android.graphics.Bitmap

data class OutlineMask(val size: Int, val edgeSum: Int, val bitmap: Bitmap)
