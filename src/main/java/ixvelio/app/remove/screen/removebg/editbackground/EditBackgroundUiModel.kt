/*
 * Groups the edit-background screen's state in one immutable value: bitmap, background tabs and
 * selection, opacity and blur sliders, loading progress, export result, popup flag, item info and
 * save count.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Bitmap
import android.net.Uri
import common.BitmapResult
import model.ItemInfo
import app.ui.popup.ProgressLoading

/**
 * Opacity starts at 100f and blur at 1f; every other field starts as null, zero or false.
 */
data class EditBackgroundUiModel(
    val editBitmap: Bitmap? = null,
    val backgroundTypes: List<BackgroundType>? = null,
    val selectedTabIndex: Int = 0,
    val selectedItemId: BitmapResult? = null,
    val opacity: Float = 100f,
    val blur: Float = 1f,
    val progressLoading: ProgressLoading? = null,
    val exportedUri: Uri? = null,
    val shouldShowSaveImagePopup: Boolean = false,
    val objectInfo: ItemInfo? = null,
    val backgroundInfo: ItemInfo? = null,
    val availableSaveCount: Int? = null
)
