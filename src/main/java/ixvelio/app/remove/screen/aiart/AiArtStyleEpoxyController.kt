/*
 * Builds one selectable Epoxy item per anime style for the style list in AiArtActivity. Its three
 * properties are delegated to ControllerProperty: the activity sets callbacks once in onCreate,
 * and sets styles and selectedStyle on every UI state. A click goes back through the callbacks
 * object to the activity. Depending on the style, the activity then opens the effect picker, shows
 * a try-on preview sheet, or selects the effect.
 */
package ixvelio.app.remove.screen.aiart

import android.view.View
import androidx.fragment.app.FragmentManager
import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.c_2
import ixvelio.app.remove.data.AnimeEffect
import extensions.isTrue
import ixvelio.app.remove.screen.aiart.AiArtCallbacks as AiArtStyleCallbacks
import ixvelio.app.remove.screen.aiart.AiArtCallbacksImpl as AiArtStyleCallbacksImpl
import ixvelio.app.remove.screen.aiart.TryOnBottomSheetFragment as TryOnPreviewDialog

class AiArtStyleEpoxyController : EpoxyController() {
    var styles: List<AnimeEffect> by ControllerProperty(this)

    var selectedStyle: String? by ControllerProperty(this, 1)

    var callbacks: AiArtStyleCallbacks? by ControllerProperty(this, 2)

    override fun buildModels() {
        for (effect in styles) {
            val model = AiArtStyleItemViewModel_()
            // Style ids double as Epoxy model ids, so they must be unique within the list.
            model.id(effect.styleId)
            model.style(effect)
            val selected = selectedStyle == effect.styleId
            model.itemSelected(selected)
            model.clickListener(View.OnClickListener {
                // The callbacks are read at click time rather than build time. With no callbacks
                // set, the click does nothing.
                val callbacks = callbacks
                if (callbacks != null) {
                    // The cast holds only for AiArtCallbacksImpl. Any other AiArtCallbacks
                    // implementation throws ClassCastException here.
                    val activity = (callbacks as AiArtStyleCallbacksImpl).activity
                    // A non-pro user who taps a premium style with no preset preview gets the
                    // effect picker. The same tap by a pro user, or on a style with a preview,
                    // falls through to the try-on or select branch.
                    if (!activity.editorViewModel.uiState.value.isProUser && isTrue(effect.isPremium) &&
                        !isTrue(effect.isPresetPreviewAvailable)
                    ) {
                        activity.launchEffectPicker()
                    } else if (effect.tryOnData != null) {
                        // A missing thumbnail passes an empty URL to the preview sheet.
                        val imageUrl = effect.thumbnailUrl ?: ""
                        val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                        val onTryOnClicked = { activity.editorViewModel.selectEffect(effect) }
                        val dialog = TryOnPreviewDialog()
                        dialog.arguments = c_2.h("bundle_image_url" to imageUrl)
                        // Any result under "premium_result" selects this effect, whatever its
                        // bundle holds. Each click registers the listener again, replacing the
                        // previous listener for that key.
                        supportFragmentManager.setFragmentResultListener("premium_result", activity) { _, _ ->
                            onTryOnClicked()
                        }
                        dialog.show(supportFragmentManager, null)
                    } else {
                        activity.editorViewModel.selectEffect(effect)
                    }
                }
            })
            add(model)
        }
    }
}
