/*
 * Describes one home template category decoded from JSON, together with its list of Template
 * items, and passes it between components as a Parcelable. The display title comes from a string
 * resource looked up by name, then from the title field, then from a form built from the section
 * key. gridCol renders the column count as text. Parceling writes each field in a fixed order,
 * with presence flags for the list and the column, and CREATOR reads them back in that order,
 * handing each Template to that type's own parcel code.
 */
package ixvelio.app.remove.melvovan.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ratio.getAspectRatioText
import ratio.getAspectRatioValue
import prefs.AdContext
import ixvelio.app.remove.melvovan.data.template.Template
import app.util3.getStringByName
import kotlinx.parcelize.parcelableCreator

data class MelvoVanHomeTemplateCategory(
    @SerializedName("section")
    val section: String? = null,
    @SerializedName("id")
    val id: String,
    @SerializedName("title_resource_id")
    val titleIdName: String? = null,

    @SerializedName("title")
    val title: String? = null,
    @SerializedName("templates")
    val items: List<Template>?,
    @SerializedName("badge")
    val badge: String? = null,
    @SerializedName("grid_col")
    val col: Float? = null
) : Parcelable {

    /**
     * A col of 2 gives "2.0", and null gives null.
     */
    val gridCol get() = col?.toString()

    // Aspect ratio text of the template with the smallest aspect ratio value
    val maxDimension
        get() =
            items.orEmpty().minByOrNull { it.getAspectRatioValue() }?.getAspectRatioText() ?: "3.5"

    val titleName
        get() = run {
            val app = AdContext.application
            val titleResName = titleIdName
            // Each fallback runs only when the step before yields null, so an empty title string
            // is returned as it is.
            getStringByName(app, titleResName) ?: title ?: run {
                val excluded = listOf("template", "title")
                // For example, section "popular_template_title" becomes "Popular" and
                // "NEW_arrivals" becomes "New Arrivals"; a null or empty section gives an empty
                // string.
                section.orEmpty().split("_").filter { it.lowercase() !in excluded }
                    .joinToString(" ") { it.lowercase().replaceFirstChar { first -> first.uppercase() } }
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(section)
        dest.writeString(id)
        dest.writeString(titleIdName)
        dest.writeString(title)
        // A null list is written as flag 0, and an empty list as flag 1 then size 0, so the two
        // cases stay distinct after reading.
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            // Templates are written back to back with no separators, so the reader must parse
            // exactly items.size of them, in order.
            for (template in items) {
                template.writeToParcel(dest, flags)
            }
        }
        dest.writeString(badge)
        if (col == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(col)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MelvoVanHomeTemplateCategory> =
            object : Parcelable.Creator<MelvoVanHomeTemplateCategory> {
                override fun createFromParcel(parcel: Parcel): MelvoVanHomeTemplateCategory {
                    return MelvoVanHomeTemplateCategory(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null
                        else List(parcel.readInt()) { parcelableCreator<Template>().createFromParcel(parcel) },
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readFloat()
                    )
                }

                override fun newArray(size: Int): Array<MelvoVanHomeTemplateCategory?> = arrayOfNulls(size)
            }
    }
}
