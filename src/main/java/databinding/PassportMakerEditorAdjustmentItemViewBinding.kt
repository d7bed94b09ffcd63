/*
 * Wraps the adjustment item layout's FrameLayout root and exposes no child fields. inflate builds
 * the layout and hands its root to bind, which only casts it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/**
 * View binding of res/layout/passport_maker_editor_adjustment_item_view.xml, written by hand: the
 * layout's root only (AdjustmentItemView binds no child view).
 */
class PassportMakerEditorAdjustmentItemViewBinding private constructor(
    private val rootView: FrameLayout,
) : ViewBinding {

    /**
     * Narrows ViewBinding's View return to FrameLayout, the type bind cast to.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PassportMakerEditorAdjustmentItemViewBinding {
            // Inflates without attaching, so the layout root is returned rather than the parent;
            // parent only supplies layout params.
            val root = inflater.inflate(R.layout.passport_maker_editor_adjustment_item_view, parent, false)
            // A null parent with attachToParent true skips the add silently.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * No ids are looked up, so the only failure is a ClassCastException for a non-FrameLayout
         * root. The constructor is private, so this is the only way to build the binding from
         * outside the class.
         */
        @JvmStatic
        fun bind(rootView: View): PassportMakerEditorAdjustmentItemViewBinding =
            PassportMakerEditorAdjustmentItemViewBinding(rootView as FrameLayout)
    }
}
