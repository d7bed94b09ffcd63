/*
 * Applies one of two background edits to the editor view model's state, chosen by switchId, then
 * records an undo snapshot. Case 0 stores a picked background selection; any other id adds a hex
 * color to the first color category and selects it.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import background.BackgroundSelection
import kotlinx.coroutines.flow.update

class EditBackgroundStateLambda(private val fragment: EditBackgroundFragment, private val switchId: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (switchId) {
            0 -> {
                // An argument that is not a BackgroundSelection throws ClassCastException.
                val selection = p1 as BackgroundSelection
                fragment.viewModel.state.update { it.copy(backgroundInfo = selection) }
                fragment.viewModel.pushUndoSnapshot()
            }
            else -> {
                val color = p1 as String
                val viewModel = fragment.viewModel
                // The color arrives without a hash, so "AABBCC" becomes "#AABBCC".
                val formattedColor = "#" + color
                val state = viewModel.state
                val backgroundTypes = state.value.backgroundTypes
                // With no background types, or no ColorCategory among them, the call changes
                // nothing and pushes no undo snapshot.
                if (backgroundTypes != null) {
                    val oldCategory = backgroundTypes.filterIsInstance<ColorCategory>().firstOrNull()
                    if (oldCategory != null) {
                        val index = backgroundTypes.indexOf(oldCategory)
                        // distinct keeps first occurrences, so a color already present stays in
                        // its old position: colors ["#AABBCC"] plus "#AABBCC" stays ["#AABBCC"],
                        // but that color is still selected below.
                        val newColors = oldCategory.colors.toMutableList().apply {
                            add(formattedColor)
                        }.distinct()
                        val updatedCategory = oldCategory.copy(colors = newColors)
                        val updatedBackgroundTypes = backgroundTypes.toMutableList()
                        updatedBackgroundTypes[index] = updatedCategory
                        // The added color becomes the selected item and any previous background
                        // transform is cleared.
                        state.update {
                            it.copy(
                                backgroundTypes = updatedBackgroundTypes,
                                selectedItemId = Pair(updatedCategory, formattedColor),
                                backgroundInfo = null
                            )
                        }
                        viewModel.pushUndoSnapshot()
                    }
                }
            }
        }
        return Unit
    }
}
