/*
 * A successful save carrying its result, as one kind of ErrorState.
 */
package app.collage

import ixvelio.app.remove.data.SaveImageResult

internal data class SaveSuccess(val saveImageResult: SaveImageResult) : ErrorState() {
    override fun toString(): String = "Success(saveImageResult=$saveImageResult)"
}
