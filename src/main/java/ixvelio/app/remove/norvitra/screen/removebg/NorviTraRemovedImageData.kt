/*
 * Parcelable wrapper around a single object image URI, so it can travel in Intents or Bundles.
 */
package ixvelio.app.remove.norvitra.screen.removebg

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NorviTraRemovedImageData(
    val objectUri: Uri,
) : Parcelable
