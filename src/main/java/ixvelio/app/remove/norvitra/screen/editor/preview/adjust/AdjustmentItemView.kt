/*
 * An Epoxy view with a title, selected flag, icon and click listener, each set through the
 * generated AdjustmentItemViewModel_ that the menu controller builds. It inflates its layout into
 * itself once at construction and keeps the binding for later use.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import databinding.PassportMakerEditorAdjustmentItemViewBinding
import ixvelio.app.remove.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class AdjustmentItemView(context: Context) : FrameLayout(context, null) {

    @set:ModelProp
    lateinit var title: String

    @set:ModelProp
    var itemSelected: Boolean = false

    /**
     * DoNotHash leaves the listener out of model equality, so the new lambda made on each build
     * does not count as a change by itself.
     */
    @set:ModelProp(ModelProp.Option.DoNotHash)
    var clickListener: View.OnClickListener? = null

    @set:ModelProp
    var icon: Int = -1

    val binding: PassportMakerEditorAdjustmentItemViewBinding

    init {
        // Inflating with attachToRoot false and then calling addView returns the inflated child,
        // which the binding needs.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.passport_maker_editor_adjustment_item_view, this, false)
        addView(view)
        binding = PassportMakerEditorAdjustmentItemViewBinding.bind(view)
    }
}
