/*
 * Creates or binds the passport editor's views. The inflate overloads inflate norvi_tra_editor
 * without attaching it, add it to the parent only when asked, and pass the root to bind. bind
 * casts the root to ConstraintLayout and fills each one-letter field, in declaration order, with
 * the view whose id is in the same position. The order of the find calls must therefore match the
 * constructor's. Any missing id stops bind with a NullPointerException.
 */
package mt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R

/**
 * View binding of res/layout/norvi_tra_editor.xml, written by hand under the field names
 * NorviTraEditorActivity reads: b backdrop image (under the photo), c save, d guide, e cloth image, f photo image, g back, h preview,
 * i item list, j tabs, k size text, l document type.
 */
class NorviTraEditorBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val b: ImageView,
    @JvmField val c: TextView,
    @JvmField val d: ImageView,
    @JvmField val e: ImageView,
    @JvmField val f: ImageView,
    @JvmField val g: ImageView,
    @JvmField val h: ConstraintLayout,
    @JvmField val i: EpoxyRecyclerView,
    @JvmField val j: TabLayout,
    @JvmField val k: TextView,
    @JvmField val l: TextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NorviTraEditorBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NorviTraEditorBinding {
            val root = inflater.inflate(R.layout.norvi_tra_editor, parent, false)
            // The root is added only after inflation; with a null parent nothing is attached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): NorviTraEditorBinding {
            // This local helper captures rootView, and its type parameter is inferred from the
            // constructor slot each call fills.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return NorviTraEditorBinding(
                rootView as ConstraintLayout,
                find(R.id.im_backdrop),
                find(R.id.btn_save),
                find(R.id.btn_guide),
                find(R.id.im_cloth),
                find(R.id.im_photo),
                find(R.id.btn_back),
                find(R.id.layout_preview),
                find(R.id.rv_items),
                find(R.id.tab_layout),
                find(R.id.tv_size),
                find(R.id.tv_document_type),
            )
        }
    }
}
