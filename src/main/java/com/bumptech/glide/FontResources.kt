package com.bumptech.glide

import androidx.compose.ui.text.font.Font
import font.Font2
import font.FontWeightSpec

/** A font resource of the app at the given weight. */
object FontResources {
    @JvmStatic
    fun font(resId: Int, weight: FontWeightSpec): Font2 = Font2(Font(resId, weight.weight))
}
