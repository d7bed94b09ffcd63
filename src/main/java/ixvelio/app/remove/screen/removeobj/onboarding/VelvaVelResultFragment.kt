/*
 * Shows the result screen for the demo image chosen earlier. onCreate starts LoadImagesCoroutine
 * for navArgs.index on the view model's scope and creates an ImagePickerHelper over the host
 * BaseActivity. Both outlive view recreation. onCreateView checks every required view before
 * building binding. onViewCreated wires three ResultClickListener codes, a g_2 touch listener and
 * a collectState call started for the view's lifecycle. binding is released in onDestroyView, the
 * helper in onDestroy.
 */
package ixvelio.app.remove.screen.removeobj.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.j4_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.async.AppUtils
import app.remove.viewmodel.BaseActivity
import viewbinding.ViewFinder as ViewBindingUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.g_2
import coroutines.CoroutineBuilders
import app.remove.eraseresult.collectState
import kotlinx.coroutines.launch
import app.remove.eraseresult.FragmentProvider
import app.remove.eraseresult.LazyViewModelProvider
import app.remove.eraseresult.LoadImagesCoroutine
import app.remove.eraseresult.ResultClickListener
import app.remove.eraseresult.VelvaVelResultFragmentArgs
import app.remove.eraseresult.VelvaVelViewModelHolder
import kotlin.LazyThreadSafetyMode
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerHelper

class VelvaVelResultFragment : Fragment() {
    /**
     * Valid only between onCreateView and onDestroyView; requireBinding throws
     * IllegalArgumentException outside that window.
     */
    var binding: j4_2? = null
    val requireBinding: j4_2 get() = requireNotNull(binding)
    /**
     * Created on the first access of value, in onCreate; LazyThreadSafetyMode.NONE adds no
     * locking.
     */
    val viewModel = lazy(LazyThreadSafetyMode.NONE, LazyViewModelProvider(1, this, FragmentProvider(this, 1)))
    val navArgs by navArgs<VelvaVelResultFragmentArgs>()
    /**
     * Created in onCreate and cleared in onDestroy, so unlike binding it survives a destroyed and
     * recreated view.
     */
    var activityHelper: ImagePickerHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val value = viewModel.value as VelvaVelViewModelHolder
        val index = navArgs.index
        // Runs on viewModelScope, so loading continues across view recreation and stops when the
        // view model is cleared.
        value.viewModelScope.launch { LoadImagesCoroutine(value, index).load() }
        // requireActivity throws IllegalStateException if the fragment is not attached, and the
        // cast throws ClassCastException if the host is not a BaseActivity.
        activityHelper = ImagePickerHelper(requireActivity() as BaseActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_super_erase_result, container, false)
        // Id of the view currently looked up, reported when it is missing
        var missingId = R.id.back_to_home
        // Each id is stored in missingId before its lookup, so the error at the end names the
        // first view not found.
        val backToHome = ViewBindingUtils.findChildViewById(R.id.back_to_home, view) as TextView?
        if (backToHome != null) {
            missingId = R.id.image_container
            val imageContainer = ViewBindingUtils.findChildViewById(R.id.image_container, view) as FrameLayout?
            if (imageContainer != null) {
                missingId = R.id.img_after
                val imgAfter = ViewBindingUtils.findChildViewById(R.id.img_after, view) as ImageView?
                if (imgAfter != null) {
                    missingId = R.id.img_before
                    val imgBefore = ViewBindingUtils.findChildViewById(R.id.img_before, view) as ImageView?
                    if (imgBefore != null) {
                        missingId = R.id.result_subtitle
                        // The subtitle and, further down, the title are only checked for presence
                        // and are not passed to j4_2.
                        if (ViewBindingUtils.findChildViewById(R.id.result_subtitle, view) as TextView? != null) {
                            missingId = R.id.save
                            val save = ViewBindingUtils.findChildViewById(R.id.save, view) as TextView?
                            if (save != null) {
                                missingId = R.id.select_photo
                                val selectPhoto = ViewBindingUtils.findChildViewById(R.id.select_photo, view) as MaterialButton?
                                if (selectPhoto != null) {
                                    missingId = R.id.title
                                    if (ViewBindingUtils.findChildViewById(R.id.title, view) as TextView? != null) {
                                        // The root cast throws ClassCastException if the layout's
                                        // root is not a ConstraintLayout.
                                        binding = j4_2(
                                            view as ConstraintLayout, backToHome, imageContainer, imgAfter, imgBefore,
                                            save, selectPhoto,
                                        )
                                        val root = requireBinding.b as ConstraintLayout
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the exception aborts view creation, and binding is
        // not assigned on this path.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        activityHelper = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view references while the fragment itself, and
        // activityHelper, may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.run {
            (c as TextView).setOnClickListener(ResultClickListener(this@VelvaVelResultFragment, 0))
            (h as MaterialButton).setOnClickListener(ResultClickListener(this@VelvaVelResultFragment, 1))
            (d as FrameLayout).setOnTouchListener(g_2(this@VelvaVelResultFragment, 12))
            (g as TextView).setOnClickListener(ResultClickListener(this@VelvaVelResultFragment, 2))
            // collectState is started for the view's lifecycle after the listeners are attached.
            AppUtils.launchInViewLifecycle(
                this@VelvaVelResultFragment,
                { this@VelvaVelResultFragment.collectState() },
            )
        }
    }
}
