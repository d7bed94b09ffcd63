/*
 * Holds the latest save-image result and whether the save popup should show.
 */
package app.editor.action

import ixvelio.app.remove.data.SaveImageResult

data class SaveGalleryUiModel(
    val saveImageResult: SaveImageResult?,
    val shouldShowSaveImagePopup: Boolean
) {
    constructor() : this(null, false)
}
