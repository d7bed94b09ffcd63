/*
 * Carries a set of optional numeric and color settings read from JSON keys and flattens them into
 * a Parcel. Every field may be absent, so writeToParcel puts a presence flag in front of each
 * numeric value, and any reader must consume the same flags and values in the same order.
 */
package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKeyName
import app.parcel.TypeParcelCreator

data class Attributes(
    @field:JsonKeyName("size")
    val size: Float? = null,
    @field:JsonKeyName("color")
    val color: String? = null,
    @field:JsonKeyName("blur")
    val blur: Int? = null,
    @field:JsonKeyName("distance")
    val distance: Float? = null,
    @field:JsonKeyName("direction")
    val direction: Float? = null,
    @field:JsonKeyName("opacity")
    val opacity: Float? = null,
    @field:JsonKeyName("amount")
    val amount: Float? = null,
): Parcelable {

    /**
     * For example, setting only color "red" and blur 4 writes 0, the string, 1, 4, then four 0
     * flags, for eight entries in total.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(size)
        }
        // Color gets no flag because writeString itself records a null string.
        dest.writeString(color)
        if (blur == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(blur)
        }
        if (distance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(distance)
        }
        if (direction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(direction)
        }
        if (opacity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(opacity)
        }
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        // Shared creator; the index selects the type it builds.
        @JvmField  val CREATOR: Parcelable.Creator<Attributes> = TypeParcelCreator(8)
    }
}
