/*
 * Editor state recording that layer layerId failed with throwable.
 */
package app.editor.action

data class ErrorResult(
    val layerId: Int,
    val throwable: Throwable
) : EditorStateBase() {
    override fun toString(): String = "Error(layerId=$layerId, throwable=$throwable)"
}
