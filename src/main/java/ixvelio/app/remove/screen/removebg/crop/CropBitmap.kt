/*
 * Carries an optional crop rectangle as a dialog state value.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Rect
import app.ui.popup.DialogState

data class CropBitmap(val rect: Rect?) : DialogState
