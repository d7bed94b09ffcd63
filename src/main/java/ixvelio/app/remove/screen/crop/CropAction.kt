/*
 * Records one crop step: the chosen crop item, rotation degree and flip state.
 */
package ixvelio.app.remove.screen.crop

data class CropAction(
    val cropItem: CropItem,
    val degree: Int,
    val isFlipped: Boolean
)
