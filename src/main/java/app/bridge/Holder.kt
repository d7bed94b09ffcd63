/*
 * Wraps up to five views of an inflated layout in one Holder, tagged with an integer kind that
 * tells which layout filled the slots. bind looks the views up inside a row that is already
 * inflated. inflateItem first inflates a layout into a given card, then looks its views up. Both
 * check the required IDs in a fixed order and stop at the first one that is missing, throwing with
 * that ID's resource name. Callers read the untyped primary to quinary slots and must cast them to
 * the view types set by the factory that matches kind.
 */
package app.bridge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.switchmaterial.SwitchMaterial
import viewbinding.ViewFinder
import ixvelio.app.remove.R

class Holder {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null
    @JvmField
    var quinary: Any? = null

    /**
     * Leaves all five slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    companion object {
        /**
         * Mutable values shared across the process, kept on the companion and read or written from
         * Java as static fields. Nothing in this class reads them.
         */
        @JvmField
        var defaultLogPrivate: Boolean = false
        @JvmField
        var defaultPrintLevel: Int = 3
        @JvmField
        var defaultSendLevel: Int = 1
        @JvmStatic
        fun bind(view: View): Holder {
            // Holds the ID being checked, so the exception names the first missing view. For
            // example, if btn_reset is absent, the message ends with btn_reset's resource name.
            var i: Int = R.id.btn_done
            val radioButton: TextView? = ViewFinder.findChildViewById(R.id.btn_done, view) as TextView?
            if (radioButton != null) {
                i = R.id.btn_reset
                val imageView: ImageView? = ViewFinder.findChildViewById(R.id.btn_reset, view) as ImageView?
                if (imageView != null) {
                    i = R.id.switch_on_off
                    val switchMaterial: SwitchMaterial? =
                        ViewFinder.findChildViewById(R.id.switch_on_off, view) as SwitchMaterial?
                    if (switchMaterial != null) {
                        i = R.id.title
                        val appCompatTextView: TextView? =
                            ViewFinder.findChildViewById(R.id.title, view) as TextView?
                        if (appCompatTextView != null) {
                            i = R.id.view_indicator
                            val findChildViewById: View? =
                                ViewFinder.findChildViewById(R.id.view_indicator, view)
                            if (findChildViewById != null) {
                                // Casts the root only as a check. A root that is not a
                                // ConstraintLayout throws ClassCastException before any Holder is
                                // built.
                                view as ConstraintLayout
                                // Fills primary with the btn_done TextView, then the rest in
                                // order: btn_reset, switch_on_off, title and view_indicator.
                                return Holder(
                                    radioButton,
                                    imageView,
                                    switchMaterial,
                                    appCompatTextView,
                                    findChildViewById,
                                    14
                                )
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(i))
            )
        }

        @JvmStatic
        fun inflateItem(layoutInflater: LayoutInflater, viewGroup: CardView): Holder {
            // The two-argument inflate attaches the new views to the card, which is why the
            // lookups below search the card itself.
            layoutInflater.inflate(R.layout.editor_text_color_item_view, viewGroup)
            var i: Int = R.id.image_view
            val shapeableImageView: ShapeableImageView? =
                ViewFinder.findChildViewById(R.id.image_view, viewGroup) as ShapeableImageView?
            if (shapeableImageView != null) {
                i = R.id.selected_bg2
                val findChildViewById: View? = ViewFinder.findChildViewById(R.id.selected_bg2, viewGroup)
                if (findChildViewById != null) {
                    i = R.id.selected_bg3
                    val findChildViewById2: View? = ViewFinder.findChildViewById(R.id.selected_bg3, viewGroup)
                    if (findChildViewById2 != null) {
                        i = R.id.tick
                        val imageView: ImageView? = ViewFinder.findChildViewById(R.id.tick, viewGroup) as ImageView?
                        if (imageView != null) {
                            // Resolves to the six-argument constructor because the card is itself
                            // a View. So primary is the card, and secondary to quinary hold
                            // image_view, selected_bg2, selected_bg3 and tick.
                            return Holder(
                                viewGroup,
                                shapeableImageView,
                                findChildViewById,
                                findChildViewById2,
                                imageView,
                                15
                            )
                        }
                    }
                }
            }
            // Reached when any of the four lookups returns null. At that point i holds the ID of
            // the view that was not found.
            throw NullPointerException(
                "Missing required view with ID: ".plus(viewGroup.resources.getResourceName(i))
            )
        }
    }

    /**
     * Stores the five views into primary to quinary in argument order, together with the kind tag.
     */
    constructor(view: View?, view1: View?, view2: View?, view3: View?, view4: View?, kind: Int) {
        this.kind = kind
        primary = view
        secondary = view1
        tertiary = view2
        quaternary = view3
        quinary = view4
    }

    constructor(group: ViewGroup?, view: View?, view1: View?, view2: View?, view3: View?, view4: View?, kind: Int) {
        this.kind = kind
        primary = view
        secondary = view1
        tertiary = view2
        quaternary = view3
        quinary = view4
    }
}
