/*
 * Holds the watermark-removal sheet's root plus a close icon and two option containers, all passed
 * in. removeLimit and watchAds share a type, so their order in the call matters.
 */
package databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/bottom_sheet_remove_watermark.xml (the views the sheet wires). */
class ResultSelectionBinding(
    private val rootView: ConstraintLayout,
    @JvmField val close: ImageView,
    @JvmField val removeLimit: ConstraintLayout,
    @JvmField val watchAds: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
