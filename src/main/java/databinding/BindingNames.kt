package databinding

import androidx.viewpager2.widget.ViewPager2
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

/** The insert-layer sheet's pager under the name its tab pick uses. */
val InsertLayerBinding.pager: ViewPager2
    get() = viewpager

/** The video enhancer's before/after slider, which switches the result mode. */
val EnhanceVideoBinding.modeSwitcher: BeforeAfterVideoSlider
    get() = videoSlider
