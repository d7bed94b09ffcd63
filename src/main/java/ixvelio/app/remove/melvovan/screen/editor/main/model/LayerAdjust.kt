package ixvelio.app.remove.melvovan.screen.editor.main.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One colour adjustment of a layer: the adjustment's [id] (its label) and its slider [value]. */
@Parcelize
data class LayerAdjust(
    val id: String,
    val value: Float,
) : Parcelable
