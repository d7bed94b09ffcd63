/*
 * Holds a background-removal reply that Gson reads from the output, box and object keys, and
 * writes it to a Parcel by hand. writeToParcel and Creator.createFromParcel must use the same
 * order: output, then box behind a presence flag, then object.
 */
package ixvelio.app.remove.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class RemoveBackgroundResponse(
    @b_2("output")
    val outputImage: String?,
    @b_2("box")
    val box: List<Int>? = listOf(),
    @b_2("object")
    val obj: String?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(outputImage)
        // The 0/1 flag keeps a null box distinct from an empty one. For box [10, 20] the parcel
        // gets 1, 2, 10, 20.
        if (box == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(box.size)
            box.forEach {
                dest.writeInt(it)
            }
        }
        dest.writeString(obj)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RemoveBackgroundResponse> {
        override fun createFromParcel(parcel: Parcel): RemoveBackgroundResponse {
            val output = parcel.readString()
            // The flag comes first. On 1, the next int is the count, and that many ints follow.
            val box = if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(parcel.readInt())
                }
            }
            val obj = parcel.readString()

            return RemoveBackgroundResponse(output, box, obj)
        }

        override fun newArray(size: Int): Array<RemoveBackgroundResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoveBackgroundResponse> = Creator()
    }
}
