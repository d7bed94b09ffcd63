package app.template.category

import app.slider.ResultOption
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.screen.editor.customview.TemplateMenuItemView
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

class DispatchLambda(private val owner: Any, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (this.kind) {
            1 -> {
                val tag = p1 as String
                val locked = p2 as Boolean
                val view = (this.owner as AutoAiToolView)
                view.onObjectSelect?.invoke(tag, locked)
                view.updateSelectAllState()
            }
            8 -> {
                (this.owner as TemplateMenuItemView).binding.viewThumbnail.setImageResource(R.drawable.ic_anime_placeholder)
            }
            else -> {
                val selected = p2 as ResultOption
                (this.owner as VideoEnhancerActivity).binding.modeSwitcher.setMode(selected)
            }
        }
    }
}
