/*
 * Stores a non-null x and y point from JSON and writes it to a Parcel as two floats with no
 * presence flags.
 */
package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKeyName
import app.parcel.TypeParcelCreator

data class Center(
    @field:JsonKeyName("x")
    val x: Float,
    @field:JsonKeyName("y")
    val y: Float
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // x goes before y, and the reader must take them back in that order.
        dest.writeFloat(x)
        dest.writeFloat(y)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        // Shared creator; the index selects the type it builds.
        @JvmField  val CREATOR: Parcelable.Creator<Center> = TypeParcelCreator(11)
    }
}
