package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** The shape helper the shrinker merged under this name, written from its caller (the passport format card). */
object a_2 {
    /** A portrait box of 3:4, the shape of a photo ID. */
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier.aspectRatio(3f / 4f)
}
