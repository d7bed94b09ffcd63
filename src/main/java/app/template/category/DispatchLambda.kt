/*
 * One Function2 serves several unrelated owners, picking behaviour by kind and casting owner and
 * arguments to what that kind expects. Kind 0 logs a template click before forwarding the
 * template; 1 relays a selection to AutoAiToolView's callback, then refreshes select-all; 2
 * applies a transform through CollageFrameView; 8 resets a thumbnail placeholder; any other kind
 * sets the video slider mode.
 */
package app.template.category

import android.view.View
import app.editor.bitmap.CollageFrameView
import app.geom.Transform2D
import app.slider.ResultOption
import hr.templateClickEvent
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.screen.editor.customview.TemplateMenuItemView
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ixvelio.app.remove.melvovan.data.template.Template
import tracking.log

class DispatchLambda(private val owner: Any, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (this.kind) {
            0 -> {
                val item = p1 as Template
                val outer = (this.owner as TemplateCategoryFragment)
                templateClickEvent(outer.analytics, item.id).log()
                outer.handleTemplateClick(item)
            }
            1 -> {
                val itemView = p1 as String
                val item = p2 as Boolean
                val view = (this.owner as AutoAiToolView)
                // A null callback skips the notification, but the select-all state still
                // refreshes.
                view.onObjectSelect?.invoke(itemView, item)
                view.updateSelectAllState()
            }
            2 -> {
                val view = p1 as View
                val t = p2 as Transform2D
                CollageFrameView.applyTransform(this.owner as CollageFrameView, view, t)
            }
            8 -> {
                (this.owner as TemplateMenuItemView).binding.viewThumbnail.setImageResource(R.drawable.ic_anime_placeholder)
            }
            else -> {
                // Kinds 3 to 7 also land here; p1 is ignored.
                val selected = p2 as ResultOption
                (this.owner as VideoEnhancerActivity).binding.videoSlider.setMode(selected)
            }
        }
    }
}
