/*
 * Builds one AiHairStyleItemModel per style, marked selected when its id equals selectedStyle, and
 * sends taps back through the activity held in callbacks. Assigning styles, selectedStyle or
 * callbacks, even the same value again, requests a new model build.
 */
package ixvelio.app.remove.screen.aihair

import android.view.View
import app.async.booleanOrFalse
import com.airbnb.epoxy.x_2
import ixvelio.app.remove.data.AIHairStyle
import kotlin.properties.Delegates

class AiHairStyleEpoxyController : x_2() {
    
    interface Callbacks {
        val activity: AiHairActivity
    }
    
    var styles: List<AIHairStyle> by Delegates.observable<List<AIHairStyle>>(emptyList()) { _, _, _ -> requestModelBuild() }
    var selectedStyle: String? by Delegates.observable<String?>(null) { _, _, _ -> requestModelBuild() }
    var callbacks: Callbacks? by Delegates.observable<Callbacks?>(null) { _, _, _ -> requestModelBuild() }
    
    override fun buildModels() {
        styles.forEach { style ->
            AiHairStyleItemModel().apply {
                m(style.styleId)
                style(style)
                itemSelected(selectedStyle == style.styleId)
                clickListener(View.OnClickListener { view -> onStyleClick(style, view) })
                this@AiHairStyleEpoxyController.add(this)
            }
        }
    }
    
    /**
     * Ignores taps until callbacks is set. A non-pro user tapping a premium style with no preset
     * preview gets the plan screen instead of a selection: isPro false, isPremium true and no
     * preview make willShowPopup true, while a pro user or a free style goes straight to
     * selectStyle.
     */
    private fun onStyleClick(style: AIHairStyle?, view: View) {
        val cb: Callbacks = callbacks ?: return
        val activity = cb.activity
        val isPro = activity.viewModel.state.value.isProUser
        val willShowPopup =
            !isPro && style?.isPremium.booleanOrFalse() && !style?.isPresetPreviewAvailable().booleanOrFalse()
        if (willShowPopup) {
            activity.launchImagePicker()
            return
        }
        
        activity.viewModel.selectStyle(style)
    }
    
}
