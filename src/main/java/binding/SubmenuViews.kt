package binding

import app.bridge.Holder
import ixvelio.app.remove.melvovan.customview.slider.SnapSlider

/** The views of the adjust sub-menu (layout editor_sub_menu_adjust): its slider and its top bar. */
class SubmenuViews(
    @JvmField val slider: SnapSlider,
    @JvmField val holder: Holder,
)
