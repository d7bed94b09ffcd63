/*
 * Describes one graphic shape that Gson reads and that Android components pass around as a
 * Parcelable. Display paths are built from the private path through ImagePathConfig, either as a
 * thumbnail or resized for a requested size. writeToParcel stores the fields in a fixed order, so
 * the reading side has to follow that same order.
 */
package ixvelio.app.remove.melvovan.data.editor

import android.os.Parcel
import android.os.Parcelable
import app.image.ImagePathConfig
import com.google.gson.annotations.SerializedName as JsonKeyName
import com.bumptech.glide.e_2

data class ImageGraphicShape(
    @JsonKeyName("category")
    val category: String?,
    @JsonKeyName("height")
    val height: Int,
    @JsonKeyName("id")
    val id: String?,
    @JsonKeyName("width")
    val width: Int,
    @JsonKeyName("sub_category")
    val subCategory: String?,
    @JsonKeyName("required_pro")
    val requiredPro: Boolean?,
    @JsonKeyName("path")
    private val path: String,
    @JsonKeyName("name")
    val name: String?
) : Parcelable {
    /**
     * Keeps the text after the last slash, and a path without any slash comes back whole.
     */
    val lastPath get() = path.split("/").lastOrNull().orEmpty()
    // Uses the original path when the requested size is larger than the image itself.
    fun getResizePath(aspectWidth: Int, aspectHeight: Int): String {
        val path =
            if (aspectWidth > width || aspectHeight > height) {
                ImagePathConfig.buildPath(path)
            } else {
                val size = e_2.G(width.toFloat() / height, aspectWidth, aspectHeight)
                ImagePathConfig.buildPath(size.width, size.height, path)
            }
        return path.orEmpty()
    }
    /**
     * Each side is a quarter of the shape's size, capped at 600, so 800x3200 gives 200x600.
     */
    val thumbnailPath get() = ImagePathConfig.buildPath(
        Integer.min(600, width / 4),
        Integer.min(600, height / 4),
        path
    ).orEmpty()
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeInt(height)
        dest.writeString(id)
        dest.writeInt(width)
        dest.writeString(subCategory)
        // Writes 0 for null, or 1 followed by the flag as 0 or 1, so null, false and true all
        // survive the parcel.
        if (requiredPro == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (requiredPro) 1 else 0)
        }
        dest.writeString(path)
        dest.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ImageGraphicShape> = app.parcel.TypeParcelCreator(0)
    }
}
