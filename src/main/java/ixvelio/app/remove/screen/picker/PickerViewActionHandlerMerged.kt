/*
 * Dispatches one callback by [kind]: each branch casts [target] and the argument to the types that
 * kind expects and then acts on them. The actions range from forwarding a view click to a template
 * view's listener, to loading a URI into a template preview, to writing a float into a Compose
 * state. A kind paired with the wrong target or argument type fails with a ClassCastException at
 * the cast.
 */
package ixvelio.app.remove.screen.picker

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.lifecycle.viewModelScope
import coil.load
import app.ui.collection.ImageGraphicCollectionFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.GenerateMoreItemView
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListWhiteItemView
import ixvelio.app.remove.melvovan.screen.home.view.SeeAllTemplateView
import ixvelio.app.remove.melvovan.screen.home.view.TemplateCardView
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemView
import velvavel.VelvaVelResultActionCoroutine

// The kinds of PickerViewActionHandler (a shrunk merge) that no caller in the build uses, moved here word for word.
internal class PickerViewActionHandlerMerged(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        // Any kind other than 2, 4, 5, 6, 9 and 10 falls to the last branch.
        when (kind) {
            2 -> {
                val view = arg as View
                val fragment = target as TemplateListFragment
                // Kind 2 makes this call on the list's host fragment before onClose, so it runs
                // while the list is still open.
                com.bumptech.glide.f_2.p(fragment.hostFragment).s()
                fragment.onClose()
            }
            // Kinds 4 and 5 forward the clicked view; with no click listener set, the safe call
            // makes the click do nothing.
            4 -> {
                val view = arg as View
                (target as TemplateCardView).clickListener?.onClick(view)
            }
            5 -> {
                val view = arg as View
                (target as SeeAllTemplateView).clickListener?.onClick(view)
            }
            // Coil shows the placeholder in the preview until the image at the URI has loaded.
            6 -> {
                val uri = arg as Uri
                ((target as TemplateItemView).binding.ivPreview as ImageView).load(uri) { placeholder(R.drawable.ic_image_place_holder) }
            }
            9 -> {
                val floatValue = arg as Float
                (target as ParcelableSnapshotMutableFloatState).floatValue = floatValue
            }
            10 -> {
                val obj = arg as p1.r0
                // The cast through Number turns any numeric result of the target's d() into the
                // Float that e takes.
                obj.e(((target as w.c_2<*, *>).d() as Number).toFloat())
            }
            else -> {
                val view = arg as View
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = null
            }
        }
    }
}
