/*
 * Editor state recording that layer layerId succeeded, with an optional result uri.
 */
package app.editor.action

import android.net.Uri

data class SuccessResult(
    val uri: Uri?,
    val layerId: Int
) : EditorStateBase() {
    /**
     * A null uri contributes 0 to the hash.
     */
    override fun hashCode(): Int = layerId.hashCode() * 31 + (uri?.hashCode() ?: 0)

    override fun toString(): String = "Success(layerId=$layerId, uri=$uri)"
}
