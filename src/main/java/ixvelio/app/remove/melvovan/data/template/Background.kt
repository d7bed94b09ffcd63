/*
 * Describes a background layer decoded from JSON, with defaults for its id, label and position,
 * and writes it to a Parcel. Nested image and position objects are written inline after a 0 or 1
 * presence flag, so their data sits between the surrounding strings, and a reader must unpack
 * everything in exactly this sequence.
 */
package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKeyName
import app.parcel.TypeParcelCreator

data class Background(
    @field:JsonKeyName("id")
    val id: String? = "background",
    @field:JsonKeyName("image")
    val image: Image? = null,
    @field:JsonKeyName("label")
    val label: String? = "Background",
    @field:JsonKeyName("position")
    val position: Position? = Position(),
    @field:JsonKeyName("background_color")
    val color: String? = null,
    @field:JsonKeyName("generation_style")
    val generationStyleId: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The image is written directly rather than through writeParcelable, so no class name
            // comes before the nested fields.
            image.writeToParcel(dest, flags)
        }
        dest.writeString(label)
        if (position == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            position.writeToParcel(dest, flags)
        }
        dest.writeString(color)
        dest.writeString(generationStyleId)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        // Shared creator; the index selects the type it builds.
        @JvmField  val CREATOR: Parcelable.Creator<Background> = TypeParcelCreator(9)
    }
}
