/*
 * Creates or binds the passport preview screen's views. Both inflate overloads inflate
 * norvi_tra_editor_preview without attaching it, add it to the parent only when attachToParent is
 * true and a parent exists, then pass the root to bind. bind needs a ConstraintLayout root and
 * looks up nine children by id, filling fields b through j in the order of its find calls. The
 * first id not found throws a NullPointerException naming that resource.
 */
package mt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R

/**
 * View binding of res/layout/norvi_tra_editor_preview.xml, written by hand under the field names
 * NorviTraEditorPreviewActivity reads: b back, c guide line, d preview image, e done, f tooltip,
 * g image frame, h adjust list, i flip switch, j slider.
 */
class NorviTraEditorPreviewBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val b: ImageView,
    @JvmField val c: ImageView,
    @JvmField val d: ImageView,
    @JvmField val e: TextView,
    @JvmField val f: TextView,
    @JvmField val g: ConstraintLayout,
    @JvmField val h: EpoxyRecyclerView,
    @JvmField val i: SwitchCompat,
    @JvmField val j: Slider,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Fits setContentView: with no parent, the root's layout_ attributes are not applied.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NorviTraEditorPreviewBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NorviTraEditorPreviewBinding {
            val root = inflater.inflate(R.layout.norvi_tra_editor_preview, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): NorviTraEditorPreviewBinding {
            // Throws rather than returning null, so every field is non-null once bind returns.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // A root of another type fails here with a ClassCastException before any child is
            // looked up.
            return NorviTraEditorPreviewBinding(
                rootView as ConstraintLayout,
                find(R.id.preview_btn_back),
                find(R.id.preview_guide_line),
                find(R.id.preview_image),
                find(R.id.preview_btn_done),
                find(R.id.preview_tooltip),
                find(R.id.preview_layout_image),
                find(R.id.preview_rv_adjust),
                find(R.id.preview_switch_flip),
                find(R.id.preview_slider),
            )
        }
    }
}
