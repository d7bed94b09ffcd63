/*
 * Parcelable Gson model of a clothing entry holding a thumbnail URL and a path, both nullable.
 */
package ixvelio.app.remove.norvitra.data

import android.os.Parcel
import android.os.Parcelable
import common.DialogClickListener
import com.google.gson.annotations.SerializedName as JsonKeyName

data class ClothItem(
    @JsonKeyName("thumbnail_url") val thumbnailUrl: String?,
    @JsonKeyName("path") val path: String?
) : Parcelable {

    /**
     * Writes thumbnailUrl before path, so whatever CREATOR rebuilds from the parcel must read the
     * two strings in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(thumbnailUrl)
        dest.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClothItem> = DialogClickListener(26)

        /**
         * Shared placeholder whose two fields are both null.
         */
        val EMPTY: ClothItem = ClothItem(null, null)

    }
}
