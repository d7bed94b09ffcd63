/*
 * Holds the immutable sky-editor screen state that UiStateCollector renders on each emission.
 * Every change is made with copy, so each update is a new instance.
 */
package ixvelio.app.remove.screen.skywizard

import android.graphics.Bitmap
import android.net.Uri

import com.iab.omid.library.mmadbridge.processor.xE.OjkkEwLutOpr

import app.ui.popup.ProgressLoading
import ixvelio.app.remove.data.PhotoBackground
import ixvelio.app.remove.screen.removebg.editbackground.PhotoCategory

data class SkyWizardUiModel(
    val editBitmap: Bitmap? = null,
    val maskBitmap: Bitmap? = null,
    val backgrounds: List<PhotoCategory>? = null,
    val selectedTabIndex: Int = 0,
    val selectedItem: PhotoBackground? = null,
    val skyAlpha: Float = 100f,
    val averageColorAlpha: Float = 50f,
    val averageColor: Int? = null,
    val progressLoading: ProgressLoading? = null,
    val hasError: Boolean = false,
    val exportUri: Uri? = null,
    val processing: Boolean  = false
) {
    override fun toString(): String =
        "SkyWizardUiModel(editBitmap=" + editBitmap + ", maskBitmap=" + maskBitmap + ", backgrounds=" + backgrounds +
            ", selectedTabIndex=" + selectedTabIndex + ", selectedItem=" + selectedItem + ", skyAlpha=" + skyAlpha +
            ", averageColorAlpha=" + averageColorAlpha + ", averageColor=" + averageColor +
            ", progressLoading=" + progressLoading + ", hasError=" + hasError + ", exportUri=" + exportUri +
            OjkkEwLutOpr.YOc + processing + ")"
}
