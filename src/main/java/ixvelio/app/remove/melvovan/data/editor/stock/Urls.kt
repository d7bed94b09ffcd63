/*
 * Carries the image links Gson reads from a photo's "urls" object, one per size; any absent key
 * stays null, and StockPhotoItem reads only small and regular.
 */
package ixvelio.app.remove.melvovan.data.editor.stock

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKeyName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Urls(
  @JsonKeyName("raw") val raw: String?,
  @JsonKeyName("full") val full: String?,
  @JsonKeyName("regular") val regular: String?,
  @JsonKeyName("small") val small: String?,
  @JsonKeyName("thumb") val thumb: String?,
  @JsonKeyName("small_s3") val smallS3: String?,
) : Parcelable
