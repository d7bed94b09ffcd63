/*
 * Shows six bundled demo images and lets the user pick one to open in the editor. onCreateView
 * inflates the layout and looks up each required view in a fixed order. It stores them in binding,
 * or throws with the name of the first missing id. onViewCreated queues one asset load per image
 * view, then attaches ImageSelectionClickListener instances coded 0 to 5 to the images and 6 to
 * the toolbar navigation icon. selectImage navigates with ToEditorAction carrying the index, and
 * every use of requireBinding must fall between onCreateView and onDestroyView.
 */
package ixvelio.app.remove.screen.removeobj.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import viewbinding.ViewFinder as ViewBindingUtils
import com.google.android.material.datepicker.c_2
import com.google.android.material.imageview.ShapeableImageView
import app.remove.eraseresult.ImageSelectionClickListener
import app.remove.eraseresult.ToEditorAction
import imageloader.ImageLoaderProvider
import imagerequest.ImageRequestBuilder
import ixvelio.app.remove.R

class ImageSelectionFragment : Fragment() {
    /**
     * Holds the views between onCreateView and onDestroyView, then goes back to null so the
     * fragment keeps no references to a destroyed view hierarchy.
     */
    var binding: c_2? = null
    /**
     * requireNotNull throws IllegalArgumentException when this is read before onCreateView or
     * after onDestroyView.
     */
    val requireBinding: c_2 get() = requireNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_image_selection, container, false)
        // Id of the view currently looked up, reported when it is missing
        var missingId = R.id.image1
        // Each lookup first records its id in missingId, so when the nesting falls through, the
        // error names the first view that was absent.
        val image1 = ViewBindingUtils.findChildViewById(R.id.image1, view) as ShapeableImageView?
        if (image1 != null) {
            missingId = R.id.image2
            val image2 = ViewBindingUtils.findChildViewById(R.id.image2, view) as ShapeableImageView?
            if (image2 != null) {
                missingId = R.id.image3
                val image3 = ViewBindingUtils.findChildViewById(R.id.image3, view) as ShapeableImageView?
                if (image3 != null) {
                    missingId = R.id.image4
                    val image4 = ViewBindingUtils.findChildViewById(R.id.image4, view) as ShapeableImageView?
                    if (image4 != null) {
                        missingId = R.id.image5
                        val image5 = ViewBindingUtils.findChildViewById(R.id.image5, view) as ShapeableImageView?
                        if (image5 != null) {
                            missingId = R.id.image6
                            val image6 = ViewBindingUtils.findChildViewById(R.id.image6, view) as ShapeableImageView?
                            if (image6 != null) {
                                missingId = R.id.title
                                // The title is only checked for presence; it is not passed to c_2.
                                if (ViewBindingUtils.findChildViewById(R.id.title, view) as TextView? != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewBindingUtils.findChildViewById(R.id.toolbar, view) as Toolbar?
                                    if (toolbar != null) {
                                        // Casting view throws ClassCastException if the layout's
                                        // root is not a ConstraintLayout.
                                        binding = c_2(
                                            view as ConstraintLayout, image1, image2, image3, image4, image5, image6,
                                            toolbar,
                                        )
                                        val root = requireBinding.a_5 as ConstraintLayout
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Indexes 1 to 6 match both the asset file numbers and the cases handled by obtain; any
        // other value would make obtain throw.
        for (index in 1..6) {
            val view = requireBinding.obtain(index)
            val imageLoader = ImageLoaderProvider.imageLoader(view.context)
            val request = ImageRequestBuilder(view.context)
            request.data = "file:///android_asset/velvavel/images/super_earse_demo_${index}.webp"
            request.target(view)
            imageLoader.enqueue(request.build())
        }
        (requireBinding.b as ShapeableImageView).setOnClickListener(ImageSelectionClickListener(this, 0))
        (requireBinding.c as ShapeableImageView).setOnClickListener(ImageSelectionClickListener(this, 1))
        (requireBinding.d as ShapeableImageView).setOnClickListener(ImageSelectionClickListener(this, 2))
        (requireBinding.e as ShapeableImageView).setOnClickListener(ImageSelectionClickListener(this, 3))
        (requireBinding.f as ShapeableImageView).setOnClickListener(ImageSelectionClickListener(this, 4))
        (requireBinding.g as ShapeableImageView).setOnClickListener(ImageSelectionClickListener(this, 5))
        (requireBinding.h as Toolbar).setNavigationOnClickListener(ImageSelectionClickListener(this, 6))
    }

    /**
     * Navigates with the given index; findNavController throws IllegalStateException if the
     * fragment is not hosted by a NavController.
     */
    fun selectImage(index: Int) {
        findNavController().navigate(ToEditorAction(index))
    }

    /**
     * Maps a 1-based index to a binding field, 1 to b through 6 to g, and throws
     * IllegalStateException via error for anything else.
     */
    private fun c_2.obtain(index: Int): ShapeableImageView {
        return when (index) {
            1 -> b as ShapeableImageView
            2 -> c as ShapeableImageView
            3 -> d as ShapeableImageView
            4 -> e as ShapeableImageView
            5 -> f as ShapeableImageView
            6 -> g as ShapeableImageView
            else -> error("Invalid index: $index")
        }
    }
}
