package ixvelio.app.remove.screen.removebg.editor

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.async.launchWithFragmentLifecycle
import app.dialog.DailyLimitBottomSheet
import app.remove.viewmodel.BaseActivity
import app.remove.viewmodel.EditorViewModel as BaseEditorViewModel
import app.remove.viewmodel.SaveCounterUpdate
import app.removal.EditorViewModel
import app.removebg.ui.RemoveBackgroundEditorViewModel
import app.removebg.ui.ToCropArgs
import app.removebg.ui.ToEditBackgroundArgs
import androidx.navigation.fragment.findNavController
import app.ui.popup.ProgressLoading
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.FragmentRemoveBackgroundMainEditorBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The cut-out editor, the start of RemoveBackgroundActivity's navigation graph; written from its
 * callers (the editor's toolbar and bitmap callbacks, AnimationEndListener) and its view models. The
 * shared view model (app.removal.EditorViewModel) sends the picked photo to the remove-background
 * service and holds the photo and the mask that comes back; the editor view shows the photo cut out
 * by the mask over the transparent backdrop, with the erase/restore brush and its undo and redo.
 * Crop and background open the crop and edit-background screens (to_crop, to_edit_background).
 * Save puts the cut-out in the gallery, unless today's free saves are used up (the daily-limit
 * sheet then shows, as the edit-background save does).
 */
class RemoveBackgroundMainEditorFragment : Fragment() {
    val sharedViewModel: EditorViewModel by activityViewModel()
    val viewModel: RemoveBackgroundEditorViewModel by viewModel()

    lateinit var binding: FragmentRemoveBackgroundMainEditorBinding

    /** The gallery entry of the last save, or null before one. */
    var savedUri: Uri? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRemoveBackgroundMainEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setOnClickListener { requireActivity().finish() }
        binding.undo.setOnClickListener { binding.editorView.undo() }
        binding.redo.setOnClickListener { binding.editorView.redo() }
        binding.save.setOnClickListener { finishEditing() }
        binding.crop.setOnClickListener { openCrop() }
        binding.editBackground.setOnClickListener { openEditBackground() }
        var shownPhoto: Bitmap? = null
        var shownMask: Bitmap? = null
        launchWithFragmentLifecycle {
            sharedViewModel.uiState.collect { state ->
                val dialog = state.dialog
                val host = activity as? BaseActivity
                if (dialog is ProgressLoading) host?.showLoadingDialogTitled(getString(dialog.messageRes))
                else host?.dismissLoadingDialog()
                val photo = state.inputBitmap
                if (photo != null && photo !== shownPhoto) {
                    shownPhoto = photo
                    binding.editorView.setInitialImageBitmap(photo)
                }
                val mask = state.outputBitmap
                if (mask != null && mask !== shownMask) {
                    shownMask = mask
                    binding.editorView.setMaskBitmap(mask)
                }
            }
        }
    }

    /**
     * Turns the editor's controls on or off (AnimationEndListener turns them off when its
     * animation ends).
     */
    fun setControlsEnabled(enabled: Boolean) {
        listOf(binding.undo, binding.redo, binding.save, binding.crop, binding.editBackground)
            .forEach { it.isEnabled = enabled }
    }

    /** Crop: the photo and the service's mask go to the crop screen (the to_crop action). */
    fun openCrop() {
        val state = sharedViewModel.uiState.value
        val photoPath = state.inputPath ?: return
        val maskPath = state.outputPath ?: return
        findNavController().navigate(ToCropArgs(photoPath, maskPath))
    }

    /** Background: the cut-out as edited goes to the edit-background screen (the to_edit_background action). */
    fun openEditBackground() {
        binding.editorView.getMaskAsync { mask ->
            viewLifecycleOwner.lifecycleScope.launch {
                val cutout = cutOut(mask) ?: return@launch
                val path = sharedViewModel.bitmapFileSaver.encodePng(cutout) ?: return@launch
                findNavController().navigate(ToEditBackgroundArgs(path))
            }
        }
    }

    /** Save: the daily limit first, then the mask as edited (the service's mask when untouched). */
    fun finishEditing() {
        if (BaseEditorViewModel.hasFeatureAccess(sharedViewModel, "editor_preview")) {
            val dialog = DailyLimitBottomSheet()
            dialog.arguments = bundleOf("service" to "remove_background", "media_type" to "photo")
            dialog.show(childFragmentManager, null)
            return
        }
        binding.editorView.getMaskAsync { mask -> viewLifecycleOwner.lifecycleScope.launch { saveCutout(mask) } }
    }

    /** The photo cut out by [editedMask], or by the service's mask when there is no edited one. */
    private fun cutOut(editedMask: Bitmap?): Bitmap? {
        val state = sharedViewModel.uiState.value
        val photo = state.inputBitmap ?: return null
        val mask = editedMask ?: state.outputBitmap ?: return null
        return sharedViewModel.bitmapFileSaver.applyMask(photo, mask)
    }

    private suspend fun saveCutout(editedMask: Bitmap?) {
        val cutout = cutOut(editedMask) ?: return
        val saved = withContext(Dispatchers.IO) {
            sharedViewModel.bitmapUtils.saveImageToGallery(cutout, compressFormat = Bitmap.CompressFormat.PNG)
        }
        if (saved == null) {
            sharedViewModel.showPopup(app.ui.popup.UnknownErrorPopupContent(null, null, 0x3C))
            return
        }
        SaveCounterUpdate(sharedViewModel, "editor_preview").update()
        savedUri = saved.savedUri
        Toast.makeText(requireContext(), R.string.removebg_saved, Toast.LENGTH_SHORT).show()
    }
}
