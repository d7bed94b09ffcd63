/*
 * Holds the popup list for the home screen, empty by default.
 */
package app.home

data class PopupUiState(
    val popups: List<Any> = emptyList()
)
