/*
 * Parcelable Gson config for the home screen with two private nullable flags, each exposed through
 * a getter that treats null as true.
 */
package ixvelio.app.remove.norvitra.data

import android.os.Parcel
import android.os.Parcelable
import common.DialogClickListener
import com.google.gson.annotations.SerializedName as JsonKeyName

data class NorviTraHomeConfig(
    @JsonKeyName("template_from_api") private val templateFromApi: Boolean? = true,
    @JsonKeyName("auto_detect_country") private val autoDetectCountry: Boolean? = true,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag is written as a presence int followed by the value only when non-null; for
        // example, templateFromApi null and autoDetectCountry false write 0, 1, 0.
        templateFromApi?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }

        autoDetectCountry?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true for null, matching the constructor default, so callers never see null.
     */
    fun getTemplateFromApi(): Boolean = templateFromApi ?: true

    fun getAutoDetectCountry(): Boolean = autoDetectCountry ?: true

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NorviTraHomeConfig> = DialogClickListener(28)
    }
}
