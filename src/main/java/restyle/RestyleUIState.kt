/*
 * Immutable screen state for the restyle screen; strings and the style list default to empty,
 * flags to false, and both ids to null.
 */
package restyle

import ixvelio.app.remove.data.Effect as StyleCategory

data class RestyleUiState(
    val originalImagePath: String = "",
    val restyledImagePath: String = "",
    val selectedStyle: String = "",
    val availableStyles: List<StyleCategory> = listOf(),
    val saved: Boolean = false,
    val isLoading: Boolean = false,
    val loadingMessageResId: Int? = null,
    val errorCode: Int? = null
)
