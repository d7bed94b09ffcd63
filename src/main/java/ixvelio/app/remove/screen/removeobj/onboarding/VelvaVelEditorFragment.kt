/*
 * Shows a read-only preview of the editor for the demo image picked on the previous screen.
 * onCreate reads index from the navigation arguments and launches scanObjects on the view model's
 * scope, so the scan is tied to the view model rather than to the view. onCreateView builds
 * SuperEraseEditorBinding after checking every required view. onViewCreated disables undo, redo,
 * the bottom tools, the switch and the mask, sets back and remove listeners coded 0 and 1, and
 * starts an EditorStateObserver for the view's lifecycle. binding and popupWindow are both
 * released in onDestroyView.
 */
package ixvelio.app.remove.screen.removeobj.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.async.AppUtils
import bindings.SuperEraseEditorBinding
import viewbinding.ViewFinder as ViewBindingUtils
import coroutines.CoroutineBuilders
import app.remove.eraseresult.EditorStateObserver
import app.remove.eraseresult.FragmentArgumentsProvider
import app.remove.eraseresult.LazyViewModelProvider
import app.remove.eraseresult.scanObjects
import kotlinx.coroutines.launch
import app.remove.eraseresult.VelvaVelEditorClickListener
import app.remove.eraseresult.VelvaVelEditorFragmentArgs
import app.remove.eraseresult.VelvaVelEditorViewModel
import removeobject.ButtonType as RemoveMode
import kotlin.LazyThreadSafetyMode
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.screen.removeobj.RemoveObjectButton
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView
import app.editor.ui.AiMode

class VelvaVelEditorFragment : Fragment() {
    var binding: SuperEraseEditorBinding? = null
    val requireBinding: SuperEraseEditorBinding get() = requireNotNull(binding)
    /**
     * With LazyThreadSafetyMode.NONE the provider runs without locking on the first access of
     * value, which here happens in onCreate on the main thread.
     */
    val viewModel = lazy(LazyThreadSafetyMode.NONE, LazyViewModelProvider(0, this, FragmentArgumentsProvider(this, 1)))
    /**
     * The navArgs delegate reads the fragment's arguments when navArgs is first used and throws
     * IllegalStateException if none were set.
     */
    val navArgs by navArgs<VelvaVelEditorFragmentArgs>()
    /**
     * Dismissed and cleared in onDestroyView so no popup outlives the view it was shown over.
     */
    var popupWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val value = viewModel.value as VelvaVelEditorViewModel
        val index = navArgs.index
        // Launched on viewModelScope, the scan is cancelled when the view model is cleared, not
        // when the view is destroyed.
        value.viewModelScope.launch { value.scanObjects(index) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_super_erase_editor, container, false)
        // Id of the view currently looked up, reported when it is missing
        var missingId = R.id.bottom_tools_view
        // Each step sets missingId to the id about to be checked, so the message thrown at the end
        // names the first absent view.
        val bottomToolsView = ViewBindingUtils.findChildViewById(R.id.bottom_tools_view, view) as BottomToolsView?
        if (bottomToolsView != null) {
            missingId = R.id.btnRedo
            val btnRedo = ViewBindingUtils.findChildViewById(R.id.btnRedo, view) as ImageButton?
            if (btnRedo != null) {
                missingId = R.id.btnUndo
                val btnUndo = ViewBindingUtils.findChildViewById(R.id.btnUndo, view) as ImageButton?
                if (btnUndo != null) {
                    // The root is cast here, before the remaining lookups; a root that is not a
                    // ConstraintLayout throws ClassCastException instead of the missing-view
                    // error.
                    val layout = view as ConstraintLayout
                    missingId = R.id.imgBack
                    val imgBack = ViewBindingUtils.findChildViewById(R.id.imgBack, view) as ImageView?
                    if (imgBack != null) {
                        missingId = R.id.super_erase_switch_view
                        val velvaVelSwitchView =
                            ViewBindingUtils.findChildViewById(R.id.super_erase_switch_view, view) as VelvaVelSwitchView?
                        if (velvaVelSwitchView != null) {
                            missingId = R.id.tvSave
                            val tvSave = ViewBindingUtils.findChildViewById(R.id.tvSave, view) as SaveButton?
                            if (tvSave != null) {
                                missingId = R.id.vHeader
                                // vHeader is required to exist but is not kept in the binding.
                                if (ViewBindingUtils.findChildViewById(R.id.vHeader, view) as ConstraintLayout? != null) {
                                    missingId = R.id.vRemove
                                    val vRemove = ViewBindingUtils.findChildViewById(R.id.vRemove, view) as RemoveObjectButton?
                                    if (vRemove != null) {
                                        missingId = R.id.vSnapPad
                                        val vSnapPad = ViewBindingUtils.findChildViewById(R.id.vSnapPad, view) as IxveLioPadView?
                                        if (vSnapPad != null) {
                                            binding = SuperEraseEditorBinding(
                                                layout, bottomToolsView, btnRedo, btnUndo, imgBack,
                                                velvaVelSwitchView, tvSave, vRemove, vSnapPad,
                                            )
                                            val root = requireBinding.root as ConstraintLayout
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        popupWindow?.dismiss()
        popupWindow = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.run {
            // Undo and redo are disabled from the start of the preview.
            btnRedo.isEnabled = false
            btnUndo.isEnabled = false
            tvSave.setCounter(3)
            imgBack.setOnClickListener(VelvaVelEditorClickListener(this@VelvaVelEditorFragment, 0))
            bottomToolsView.run {
                selectTool(AiMode.AUTO)
                // Disabling a ViewGroup does not disable its children, so every touchable
                // descendant is disabled as well.
                isEnabled = false
                isClickable = false
                touchables.forEach { it.isEnabled = false }
            }

            velvaVelSwitchView.run {
                // The switch is shown as on, and its inner SwitchCompat is made non-clickable so
                // the user cannot turn it off.
                setVelvaVelChecked(true)
                (this.binding.velvaVelSwitch as SwitchCompat).isClickable = false
            }

            vRemove.run {
                type = RemoveMode.PREMIUM
                // Clicks on the remove button go to VelvaVelEditorClickListener with code 1; the
                // back image uses code 0.
                setOnClickListener(VelvaVelEditorClickListener(this@VelvaVelEditorFragment, 1))
            }

            vSnapPad.run {
                setTool(AiMode.AUTO)
                // The mask on the pad is made non-clickable so the preview cannot be edited by
                // touch.
                setMaskClickable(false)
            }

            // The observer is started for the view lifecycle only after every view above has been
            // configured.
            AppUtils.launchInViewLifecycle(
                this@VelvaVelEditorFragment,
                { EditorStateObserver(this@VelvaVelEditorFragment).observe() },
            )
        }
    }
}
