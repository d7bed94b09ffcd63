/*
 * Finished state pairing a service name with a non-null output Uri.
 */
package app.ai.edit

import android.net.Uri

data class Success(
    val service: String,
    val output: Uri,
) : AiArtPreset()
