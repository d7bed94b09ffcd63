/*
 * Gson model for the preview guide flag, whose constructor default is false.
 */
package ixvelio.app.remove.norvitra.data

import com.google.gson.annotations.SerializedName as JsonKeyName

data class NorviTraPreviewConfig(@JsonKeyName("show_guide") val showGuideline: Boolean? = false)
