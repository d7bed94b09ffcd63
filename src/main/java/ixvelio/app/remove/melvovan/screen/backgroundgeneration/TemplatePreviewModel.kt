package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * One template of the background generation list (res/layout/background_generation_template_item.xml),
 * written from its caller (BackgroundGenerationController): the template's background image (the
 * style's thumbnail until its background is generated, then the generated file), a progress while
 * it is not yet generated, the [text] under it when not blank; a click hands the template on.
 */
class TemplatePreviewModel : EpoxyModel<View>() {

    private var template: Template? = null
    private var text: String = ""
    private var clickListener: View.OnClickListener? = null

    fun template(template: Template): TemplatePreviewModel = apply { this.template = template }

    fun text(text: String): TemplatePreviewModel = apply { this.text = text }

    fun clickListener(clickListener: View.OnClickListener?): TemplatePreviewModel = apply { this.clickListener = clickListener }

    override fun getDefaultLayout(): Int = R.layout.background_generation_template_item

    override fun bind(view: View) {
        val item = template ?: return
        val path = item.background?.image?.path
        view.findViewById<View>(R.id.bgen_progress).isVisible = !android.support.v4.media.session.b_2.E(path)
        view.findViewById<ImageView>(R.id.bgen_preview).load(path) {
            placeholder(R.drawable.ic_image_place_holder)
        }
        val title = view.findViewById<TextView>(R.id.bgen_title)
        title.isVisible = text.isNotBlank()
        title.text = text
        view.setOnClickListener(clickListener)
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplatePreviewModel || !super.equals(other)) return false
        return template == other.template && text == other.text && (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (template?.hashCode() ?: 0)
        result = 31 * result + text.hashCode()
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }
}
