/*
 * Parcelable placement of an element, read from JSON by Gson: scale, center, rotation in radians
 * and optional flips, with helpers for degrees and signed scales.
 */
package ixvelio.app.remove.melvovan.data.template

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as JsonKeyName

@Parcelize
data class Position
    (
    @JsonKeyName("scale")
    val scale: Float = 1f,
    @JsonKeyName("center")
    val center: Center = Center(0.5f, 0.5f),
    @JsonKeyName("rotation")
    val rotation: Float = 0f,
    @JsonKeyName("flip_horizontal")
    val flipHorizontal: Boolean? = false,
    @JsonKeyName("flip_vertical")
    val flipVertical: Boolean? = false
) : Parcelable {
    // Converts radians to degrees, so a rotation of π/2 gives 90.
    fun getRotation360(): Float {
        return (rotation / Math.PI * 180).toFloat()
    }


    // A flip negates the scale, so 1.5 flipped gives -1.5; a null flag counts as unflipped.
    fun getSclX(): Float = scale * (if (flipHorizontal == true) -1 else 1)
    fun getSclY(): Float = scale * (if (flipVertical == true) -1 else 1)
}
