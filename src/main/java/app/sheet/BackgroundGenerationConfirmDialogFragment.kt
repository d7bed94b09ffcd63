/*
 * Shows a bottom sheet that previews a template's background and lets the user confirm it.
 * onCreateView resolves four required child views into a Holder and bottom-aligns the window.
 * onViewCreated wires two click handlers, loads the preview sized to the template's aspect ratio,
 * and opens the sheet fully expanded with a 600 dp peek height. Only one handler reports back,
 * through a fragment result keyed by the class name; the other only dismisses.
 */
package app.sheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBindings
import app.bridge.Holder
import app.util3.Utils
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import media.DataStoreProvider
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.view.TemplateHelper

class BackgroundGenerationConfirmDialogFragment : BottomSheetDialogFragment() {

    companion object

    /**
     * Read with !! twice in onViewCreated, so it must be assigned before the view is created or
     * that method throws NullPointerException.
     */
    var template: Template? by Utils.createKeyedConfig<Template>("data")

    /**
     * Assigned in onCreateView only once every required child is found; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: Holder

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Each lookup below first records its id in missingId and the chain stops at the first
        // miss, so the exception names exactly the view that was absent.
        val view = inflater.inflate(R.layout.dialog_fragment_background_generation_confirm, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_try_now
        val btnTryNow = ViewBindings.findChildViewById<TextView>(view, R.id.btn_try_now)
        if (btnTryNow != null) {
            missingId = R.id.im_bg
            val imBg = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.im_bg)
            if (imBg != null) {
                missingId = R.id.indicator
                val indicator = ViewBindings.findChildViewById<View>(view, R.id.indicator)
                if (indicator != null) {
                    missingId = R.id.ivClose
                    val ivClose = ViewBindings.findChildViewById<TextView>(view, R.id.ivClose)
                    if (ivClose != null) {
                        return Holder(view as ConstraintLayout, btnTryNow, imBg, indicator, ivClose, 9).apply {
                            binding = this
                            // DialogFragment calls onCreateDialog before onCreateView, so the
                            // dialog normally exists here; the safe calls turn this into a no-op
                            // if it or its window is absent.
                            dialog?.window?.setGravity(Gravity.BOTTOM)
                        }.root as ConstraintLayout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        c_2.u(binding.quinary as TextView) {
            dismiss()
        }

        c_2.u(binding.secondary as TextView) {
            // The result, "data" = true under the class-name key, is set before the sheet is
            // dismissed.
            Utils.setFragmentResultBundle(
                bundleOf("data" to true), "BackgroundGenerationConfirmDialogFragment", this
            )

            dismiss()
        }

        // load bg preview
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // The full system screen width, not this window's width, is passed to loadThumbnail, and
        // the uri it delivers is fed into a request built for the same image view.
        TemplateHelper.loadThumbnail(binding.tertiary as ShapeableImageView, template!!, screenWidth) { uri ->
            val imageView = binding.tertiary as ShapeableImageView
            val imageLoader = a9.a_2.a(imageView.context)
            val request = l9.i_2(imageView.context)
            request.c = uri
            request.g(imageView)
            request.d(R.drawable.ic_image_place_holder)
            imageLoader.b(request.a())
        }

        (binding.tertiary as ShapeableImageView).updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Builds a ConstraintLayout ratio string from the template size, so an aspect ratio of
            // 1080 by 1920 gives "1080:1920" and the preview keeps that shape.
            dimensionRatio = template!!.aspectRatio.let { "${it.width}:${it.height}" }
        }

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as BottomSheetDialog).behavior.peekHeight = DataStoreProvider.dpToPx(600.0f)
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(BottomSheetStateListener(this, 0))
    }
}
