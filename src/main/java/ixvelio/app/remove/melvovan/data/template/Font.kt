/*
 * Font names a font by its variant and family name, is mapped from JSON, and parcels the two
 * nullable strings in order.
 */
package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKeyName
import app.parcel.TypeParcelCreator

data class Font(
    @JsonKeyName("variant") val variant: String?,
    @JsonKeyName("family_name") val familyName: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Font> = TypeParcelCreator(14)
    }

    /**
     * The variant must be read back before familyName, because no marker separates them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(variant)
            writeString(familyName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
