/*
 * Holds the edges of a box as four optional floats from JSON and writes each one to a Parcel
 * behind a presence flag.
 */
package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKeyName
import app.parcel.TypeParcelCreator

data class BoundingBox(
    @field:JsonKeyName("xmax")
    val xmax: Float?,
    @field:JsonKeyName("xmin")
    val xmin: Float?,
    @field:JsonKeyName("ymax")
    val ymax: Float?,
    @field:JsonKeyName("ymin")
    val ymin: Float?
): Parcelable {

    /**
     * The order is xmax, xmin, ymax, ymin, which follows the declaration rather than putting min
     * before max, and a reader must follow it. A fully set box writes eight 4-byte entries, while
     * an all-null box writes only four zero ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (xmax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(xmax)
        }
        if (xmin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(xmin)
        }
        if (ymax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(ymax)
        }
        if (ymin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(ymin)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        // Shared creator; the index selects the type it builds.
        @JvmField  val CREATOR: Parcelable.Creator<BoundingBox> = TypeParcelCreator(10)
    }
}
