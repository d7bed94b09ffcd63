/*
 * UI error state carrying a message, printed as Error(message=...).
 */
package app.ai.edit

data class ToolError(
    val message: String
) : UiState() {
    override fun toString(): String = "Error(message=$message)"
}
