/*
 * Holds a width and height pair parsed from JSON and sent through a Parcel as two ints, and
 * derives their float ratio on demand.
 */
package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKeyName
import app.parcel.TypeParcelCreator

data class AspectRatio(
    @field:JsonKeyName("width")
    val width: Int,
    @field:JsonKeyName("height")
    val height: Int,
): Parcelable {
    /**
     * Uses float division, so 1920 by 1080 gives about 1.778, and a zero height yields Infinity or
     * NaN rather than throwing.
     */
    val ratio: Float
        get() = width.toFloat() / height.toFloat()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        // Shared creator; the index selects the type it builds.
        @JvmField  val CREATOR: Parcelable.Creator<AspectRatio> = TypeParcelCreator(7)
    }
}
