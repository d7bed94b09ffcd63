/*
 * Effect is one named effect with optional attributes, mapped from JSON and parcelable. Concept
 * finds its color and flip effects by this name and writes each Effect inline into its own parcel.
 */
package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKeyName
import app.parcel.TypeParcelCreator

data class Effect(
    @JsonKeyName("name") val name: String?,
    @JsonKeyName("attributes") val attributes: Attributes? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Effect> = TypeParcelCreator(13)
    }

    /**
     * A null attributes value is stored as a single 0; otherwise a 1 is written, followed by the
     * attributes' own fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            if (attributes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                attributes.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
