package ixvelio.app.remove.screen.video.enhance.view

import android.view.View

/**
 * The slider's click of kind 1 (app.slider.ViewClickListenerMerged): the clicked volume icon flips
 * its selected state, which the icon's own click reads as "sound off".
 */
fun BeforeAfterVideoSlider.Companion.invoke(slider: BeforeAfterVideoSlider, view: View) {
    view.isSelected = !view.isSelected
}
