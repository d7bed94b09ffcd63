package ixvelio.app.remove.norvitra.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * A passport/ID photo format: the document it is for, the photo's printed size ([width] by
 * [height] in [unit]), the pixel sizes it is exported at, and where the face sits in it (face
 * height and the gap above the head, as parts of the photo's height).
 */
@Parcelize
data class PassportTemplate(
    @JsonKeyName("id") val id: String,
    @JsonKeyName("document_type") val documentType: String,
    @JsonKeyName("country") val country: String?,
    @JsonKeyName("nation_flag") val nationFlag: String,
    @JsonKeyName("thumbnail") val thumbnail: String?,
    @JsonKeyName("badge") val badge: String?,
    @JsonKeyName("width") val width: Float,
    @JsonKeyName("height") val height: Float,
    @JsonKeyName("unit") val unit: String,
    @JsonKeyName("size_text") val sizeText: String,
    @JsonKeyName("dpi") val dpi: Int,
    @JsonKeyName("export_width") val exportWidth: Int,
    @JsonKeyName("export_height") val exportHeight: Int,
    @JsonKeyName("free_export_width") val freeExportWidth: Int,
    @JsonKeyName("free_export_height") val freeExportHeight: Int,
    @JsonKeyName("face_height_ratio") val faceHeightRatio: Float,
    @JsonKeyName("head_to_top_ratio") val headToTopRatio: Float
) : Parcelable {

    companion object {
        /** The resolution of a free export. */
        const val FREE_DPI = 300
    }
}
