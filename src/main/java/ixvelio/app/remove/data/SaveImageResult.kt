/*
 * Parcelable result of a save: an optional saved Uri plus a required non-watermark Uri.
 */
package ixvelio.app.remove.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SaveImageResult(
    val savedUri: Uri?,
    val nonWatermarkUri: Uri
) : Parcelable
