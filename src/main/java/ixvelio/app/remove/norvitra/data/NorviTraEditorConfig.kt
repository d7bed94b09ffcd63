/*
 * Parcelable Gson config for the editor: free-tier DPI and a nullable watermark flag that is
 * treated as enabled when null.
 */
package ixvelio.app.remove.norvitra.data

import android.os.Parcel
import android.os.Parcelable
import common.DialogClickListener
import com.google.gson.annotations.SerializedName as JsonKeyName

data class NorviTraEditorConfig(
    @JsonKeyName("free_dpi") val freeDpi: Int = 300,
    @JsonKeyName("watermark") val watermark: Boolean? = true,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(freeDpi)
        // Writes a presence flag before the optional value, so a null watermark takes two ints
        // (dpi, 0) and false takes three (e.g. 300, 1, 0); readers must follow this layout.
        dest.writeInt(watermark.run { if (this == null) 0 else 1 })
        watermark?.let {
            dest.writeInt(if (it) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isEnableWatermark(): Boolean {
        // Null falls back to true, matching the constructor default.
        return watermark ?: true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NorviTraEditorConfig> = DialogClickListener(27)
    }
}
