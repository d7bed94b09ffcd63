/*
 * An immutable snapshot of the background editor screen. The view model swaps in a copy on each
 * change. selectedItemId pairs a category with its chosen item, either a colour string or a photo
 * url. Opacity applies to colour backgrounds and blur to photo ones.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Bitmap
import android.net.Uri
import app.transform.ImageTransform
import app.ui.popup.ProgressLoading

data class EditBackgroundUiModel(
    val editBitmap: Bitmap? = null,
    val backgroundTypes: List<BackgroundType> = listOf(),
    val selectedTabIndex: Int = 0,
    val selectedItemId: Pair<BackgroundType?, String?>? = null,
    val opacity: Float = 0f,
    val blur: Float = 0f,
    val progressLoading: ProgressLoading? = null,
    val exportedUri: Uri? = null,
    val shouldShowSaveImagePopup: Boolean = false,
    val objectInfo: ImageTransform? = null,
    val backgroundInfo: ImageTransform? = null,
    val availableSaveCount: Int = 0
)
