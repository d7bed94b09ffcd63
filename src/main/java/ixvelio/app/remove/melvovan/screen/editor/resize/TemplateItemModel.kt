/*
 * Epoxy model for one resize row. The builder setters store props that bind later applies to the
 * inflated layout, so every setter must run before Epoxy binds the model. The equals and hashCode
 * overrides decide whether Epoxy rebinds a row: it does so only when one of these props differs
 * from the last build.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * One size of the resize screen's list (res/layout/resize_template_item.xml), written from its
 * caller (ResizeController): the template's shape inside a frame as tall as the list's tallest
 * size ([ratioText], "w:h"), its name under it, the chosen one selected.
 */
class TemplateItemModel : EpoxyModel<View>() {

    private var template: Template? = null
    private var rating: String? = null
    private var ratioText: String? = null
    private var selected = false
    private var onClick: ((View) -> Unit)? = null

    /**
     * Forwards to EpoxyModel's own id, which Epoxy uses to match rows between builds, and returns
     * this model so the builder chain can go on.
     */
    fun id(id: String): TemplateItemModel = apply { super.id(id) }

    fun template(template: Template): TemplateItemModel = apply { this.template = template }

    fun rating(rating: String): TemplateItemModel = apply { this.rating = rating }

    fun ratioText(ratioText: String?): TemplateItemModel = apply { this.ratioText = ratioText }

    fun selected(selected: Boolean): TemplateItemModel = apply { this.selected = selected }

    fun onClick(onClick: (View) -> Unit): TemplateItemModel = apply { this.onClick = onClick }

    override fun getDefaultLayout(): Int = R.layout.resize_template_item

    override fun bind(view: View) {
        // Without a template the row is left exactly as it was last bound.
        val item = template ?: return
        val frame = view.findViewById<View>(R.id.ratio_frame)
        // A null ratioText leaves the frame's current dimensionRatio unchanged.
        ratioText?.let { text ->
            frame.layoutParams = (frame.layoutParams as ConstraintLayout.LayoutParams).apply { dimensionRatio = text }
        }
        val box = view.findViewById<View>(R.id.ratio_box)
        box.layoutParams = (box.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The box takes the template's own shape inside the frame: for example, a 1080 by 1920
            // template gives "1080:1920".
            dimensionRatio = "${item.aspectRatio.width}:${item.aspectRatio.height}"
        }
        box.isSelected = selected
        val title = view.findViewById<TextView>(R.id.ratio_title)
        // An empty name falls back to the size: for example, "1080x1920".
        title.text = item.getName(view.context).ifEmpty { "${item.aspectRatio.width}x${item.aspectRatio.height}" }
        title.isSelected = selected
        val listener = onClick
        // A null handler clears the listener, so a recycled view keeps no earlier row's click.
        view.setOnClickListener(if (listener != null) View.OnClickListener { listener(it) } else null)
    }

    override fun unbind(view: View) {
        // Drops the listener so a recycled view holds no lambda from this model.
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateItemModel || !super.equals(other)) return false
        // onClick counts only by presence, so a fresh lambda on each build alone causes no rebind.
        return template == other.template && rating == other.rating && ratioText == other.ratioText &&
            selected == other.selected && (onClick == null) == (other.onClick == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (template?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (ratioText?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        // Hashes onClick by presence only, which keeps hashCode in step with equals.
        result = 31 * result + (if (onClick != null) 1 else 0)
        return result
    }
}
