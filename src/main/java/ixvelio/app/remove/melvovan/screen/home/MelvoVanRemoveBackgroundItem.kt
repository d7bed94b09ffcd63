/*
 * Holds image and mask URIs, an optional list of rectangle numbers and an optional label, and
 * writes them to a Parcel in that field order.
 */
package ixvelio.app.remove.melvovan.screen.home

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.a_2

data class MelvoVanRemoveBackgroundItem(
    val editingUri: Uri,
    val editingMaskUri: Uri,
    val objectRect: List<Number>?,
    val label: String?
) : Parcelable {
    override fun describeContents() = 0


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(editingUri, flags)
        writeParcelable(editingMaskUri, flags)
        // A 0 flag marks a null list, and 1 is followed by the size and then each entry cut to an
        // Int, so 2.7 and 4 are written as 1, 2, 2, 4.
        if (objectRect == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(objectRect.size)
            objectRect.forEach {
                writeInt(it.toInt())
            }
        }
        writeString(label)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = a_2<MelvoVanRemoveBackgroundItem>(12)
    }
}
