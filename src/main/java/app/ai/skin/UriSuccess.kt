/*
 * Success state carrying the URI of a finished result.
 */
package app.ai.skin

import android.net.Uri

data class UriSuccess(val uri: Uri) : UiState() {
    override fun toString(): String = "Success(uri=$uri)"
}
