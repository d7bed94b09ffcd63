/*
 * Image describes a template image by its path, type and size, and builds full URLs through
 * ImagePathConfig. getOptimizePath asks for a resized path that keeps the aspect ratio.
 * getOriginPath prefixes the base URL. The object parcels its four fields in a fixed order.
 */
package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.H
import app.image.ImagePathConfig
import com.google.gson.annotations.SerializedName as JsonKeyName
import app.parcel.TypeParcelCreator

data class Image(
    @JsonKeyName("path") val path: String?,
    @JsonKeyName("type") val type: String? = "bitmap",
    @JsonKeyName("width") val width: Float,
    @JsonKeyName("height") val height: Float
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = TypeParcelCreator(15)
    }

    /**
     * The height is scaled by the same ratio as the width. For example, an 800x600 image at
     * maxWidth 400 gives 400 / 800 * 600 = 300. The default maxWidth is the width truncated to an
     * Int.
     */
    fun getOptimizePath(maxWidth: Int = width.toInt()): String? =
        ImagePathConfig.buildPath(
            maxWidth,
            (maxWidth / width * height).toInt(),
            path
        )

    /**
     * A null or blank path returns null. A path for which H() holds is returned unchanged.
     */
    fun getOriginPath(): String? {
        var path = this.path
        if (!path.isNullOrBlank()) {
            // Paths not already under "templates" get that folder inserted after the base URL
            if (!path.H()) {
                path = if (path.startsWith("templates")) {
                    ImagePathConfig.baseUrl + path
                } else {
                    ImagePathConfig.baseUrl + "templates/" + path
                }
            }
        } else {
            path = null
        }
        return path
    }

    /**
     * The width is halved as an integer before the height is scaled; for example, a width of 801
     * gives 400.
     */
    fun getOptimizeHomePreviewPath(): String? {
        return getOptimizePath(width.toInt() / 2)
    }

    /**
     * No markers are used here: writeString handles a null path or type, and the floats are always
     * present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(path)
            writeString(type)
            writeFloat(width)
            writeFloat(height)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
