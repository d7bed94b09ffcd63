/*
 * Holds a text style as a Parcelable. writeToParcel writes id, size and color, then each nullable
 * int as a flag, 0 for null or 1 followed by the value; the parcel constructor reads the same
 * fields in the same order, so the two must change together.
 */
package ixvelio.app.remove.customview.layer.editor

import android.os.Parcel
import android.os.Parcelable

internal data class TextStyleBuilder(
    val id: String,
    val textSize: Float,
    val textColor: Int,
    val gravity: Int?,
    val backgroundColor: Int?,
    val textAppearance: Int?,
    val typeface: Int?,
    val paintFlag: Int?
) : Parcelable {
    /**
     * Each nullable field reads its flag first and reads a value only when the flag is not 0;
     * gravity 5 is stored as 1 then 5, and null as a lone 0 that consumes no value.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        textSize = parcel.readFloat(),
        textColor = parcel.readInt(),
        gravity = if (parcel.readInt() == 0) null else parcel.readInt(),
        backgroundColor = if (parcel.readInt() == 0) null else parcel.readInt(),
        textAppearance = if (parcel.readInt() == 0) null else parcel.readInt(),
        typeface = if (parcel.readInt() == 0) null else parcel.readInt(),
        paintFlag = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeFloat(textSize)
        parcel.writeInt(textColor)
        if (gravity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gravity)
        }
        if (backgroundColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(backgroundColor)
        }
        if (textAppearance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textAppearance)
        }
        if (typeface == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeface)
        }
        if (paintFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paintFlag)
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are set.
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field Android uses to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<TextStyleBuilder> {
        override fun createFromParcel(parcel: Parcel): TextStyleBuilder {
            return TextStyleBuilder(parcel)
        }

        override fun newArray(size: Int): Array<TextStyleBuilder?> {
            // Slots start null and are filled by the caller.
            return arrayOfNulls(size)
        }
    }

}
