/*
 * Hosts the background-removal editor. It decodes the photo and mask whose paths arrive in the
 * intent, seeds the view model's editor state and the editor view with them, and wires the brush
 * tabs, size slider, compare button and undo/redo. Undo and redo are split between the editor
 * view's own brush stacks and the view model's history, and each button is enabled when either
 * source has a step. Flows refresh the buttons on each state change and push emitted history
 * states back into the view. Done reads the mask from the view, stores it in the state and asks
 * the view model to save.
 */
package ixvelio.app.remove.melvovan.screen.cutout.editor

import analytics.AnalyticsProvider
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.remove.viewmodel.BaseActivity
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import app.editor.ui2.EditorViewModel as MelvoVanRemoveBackgroundMainEditorViewModel
import app.removebg.ui.EditorParams as HistoryState
import databinding.SnapBgRemoveBackgroundMainEditorBinding
import databinding.TabItemBinding
import editor.showConfirmDialogWithDefaults
import app.async.AppUtils.repeatOnStarted
import app.editor.ui2.EditorStateCollector
import kotlinx.coroutines.CoroutineScope
import integrity.IntegrityChecker
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.customview.BrushImageView
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import java.util.Stack
import org.koin.android.ext.android.getKoin

class MelvoVanRemoveBackgroundMainEditorActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate. NONE drops the lock, so the
     * first access must come from a single thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        SnapBgRemoveBackgroundMainEditorBinding.inflate(layoutInflater)
    }

    /**
     * ViewModelProvider(this) uses defaultViewModelProviderFactory, so the override below decides
     * how the instance is built. The provider then keeps that instance for this activity.
     */
    override val viewModel: MelvoVanRemoveBackgroundMainEditorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[MelvoVanRemoveBackgroundMainEditorViewModel::class.java]
    }

    // The view model takes its services in its constructor: Koin's definition builds it.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = getKoin().get(modelClass.kotlin)
        }

    /**
     * Restores a past editor state. The view model reloads the bitmaps from the stored paths and
     * crop rect inside a coroutine, but the brush stacks are set right away, so the view's stacks
     * can change before the images finish loading.
     */
    fun applyHistory(state: HistoryState) {
        val originPath = state.editingBitmapPath
        val maskPath = state.maskBitmapPath
        val mode = state.cropRect
        viewModel.viewModelScope.launch {
            viewModel.restoreImages(originPath, maskPath, mode)
        }
        binding.editorView.setHistory(state.undoBrushActionStack, state.redoBrushActionStack)
    }

    /**
     * Uses one value for the square preview and for the brush, so the preview matches the brush.
     * For example, 40 gives a 40 by 40 pixel preview and a 40f brush.
     */
    fun updateBrushSize(width: Int) {
        val preview = binding.brushSizePreview
        val params = preview.layoutParams as ConstraintLayout.LayoutParams
        params.width = width
        params.height = width
        // Assigning layoutParams again makes the view lay itself out again. Changing the fields of
        // the same object alone does not.
        preview.layoutParams = params
        binding.editorView.setBrushSize(width.toFloat())
    }

    /**
     * Redo reads the brush image view's redoStack directly. The cast throws if brushImageView is
     * not a BrushImageView.
     */
    fun updateButtonStates() {
        binding.btnUndo.isEnabled = binding.editorView.canUndo || viewModel.history.hasUndo()
        binding.btnRedo.isEnabled =
            !(binding.editorView.binding.brushImageView as BrushImageView).redoStack.isEmpty() ||
                viewModel.history.hasRedo()
    }

    /**
     * If the brush or the history has any step to undo, leaving needs confirmation, and cancel
     * does nothing. The back event is logged in every case, even when the dialog is then
     * cancelled.
     */
    override fun onBackPressed() {
        if (binding.editorView.canUndo || viewModel.history.hasUndo()) {
            showConfirmDialogWithDefaults(
                message = getString(R.string.popup_back_body),
                confirmAction = {
                    finish()
                },
                cancelAction = {}
            )
        } else {
            finish()
        }
        AnalyticsProvider.getInstance().logEvent("REMOVEBG_RESULT_CLICK_BACK", Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Quit right away when the integrity check fails.
        if (!IntegrityChecker.verify(this)) {
            System.exit(0)
            finish()
            return
        }

        // super.onCreate runs only after the check passes, so a failed check never reaches the
        // layout or the view model.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Without the data extra nothing is loaded, and the editor starts with no image.
        intent.getParcelableExtra<RemovedImageData>("data")?.let { data ->
            val originPath = data.originUri.path ?: ""
            // decodeFile returns null when the file can't be read. A null bitmap is then not given
            // to the view below, but its path is still stored in the state.
            val originBitmap = BitmapFactory.decodeFile(originPath)
            val maskPath = data.maskUri.path ?: ""
            val maskBitmap = BitmapFactory.decodeFile(maskPath)
            // update applies the copy to the flow's current value, so only these four fields
            // change.
            viewModel.editorState.update {
                it.copy(
                    editingBitmap = originBitmap,
                    maskBitmap = maskBitmap,
                    editingBitmapPath = originPath,
                    maskBitmapPath = maskPath
                )
            }
            // The editor view shows the photo and takes the mask the brush refines.
            originBitmap?.let { binding.editorView.setInitialImageBitmap(it) }
            maskBitmap?.let { binding.editorView.setMaskBitmap(it) }
        }

        binding.btnBack.setOnClickListener { onBackPressed() }
        // Holding the button hides the preview, and releasing or cancelling shows it again.
        // Returning true consumes the DOWN event, so the later UP or CANCEL events still reach
        // this listener.
        binding.btnCompare.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.editorView.hidePreview()
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                binding.editorView.showPreview()
            }
            true
        }


        // A brush stroke is undone first, then the history's steps.
        binding.btnUndo.setOnClickListener {
            if (binding.editorView.canUndo) binding.editorView.undo() else viewModel.undo()
        }
        binding.btnRedo.setOnClickListener {
            // Redo mirrors undo: brush strokes are redone before history steps.
            val brushRedo = (binding.editorView.binding.brushImageView as BrushImageView).redoStack
            if (brushRedo.isNotEmpty()) binding.editorView.redo() else viewModel.redo()
        }

        // The view starts from the view model's stacks, or from fresh empty stacks when the view
        // model holds none.
        binding.editorView.setHistory(viewModel.undoStack ?: Stack(), viewModel.redoStack ?: Stack())

        // Sets the first enabled state before any listener or flow has fired.
        updateButtonStates()


        // Tab 0 is erase and tab 1 is restore. onTabSelected passes the tab position to setMode,
        // and the startup selection uses the brush mode's ordinal, so this order must match the
        // order of the modes.
        val brushTab = binding.tabLayout.getTabAt(0)
        brushTab?.setCustomView(
            run {
                val text = getString(R.string.remove_background_subtitle_erase)
                TabItemBinding.inflate(LayoutInflater.from(this)).root.apply {
                    this.text = text
                    this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_eraser, 0, 0, 0)
                }
            }
        )

        binding.tabLayout.getTabAt(1)?.setCustomView(
            run {
                val text = getString(R.string.remove_background_subtitle_restore)
                TabItemBinding.inflate(LayoutInflater.from(this)).root.apply {
                    this.text = text
                    this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_revert, 0, 0, 0)
                }
            }
        )

        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to position 0. The brush mode is read back from the
                    // state after setMode, so the view follows the mode the view model ends up
                    // with.
                    viewModel.setMode(tab?.position ?: 0)
                    binding.editorView.setBrushMode(viewModel.editorState.value.brushMode)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            }
        )
        // This selection fires onTabSelected only when the tab differs from the one already
        // selected. If it is already selected, only onTabReselected fires, which does nothing. The
        // listener is added first so a change is seen.
        binding.tabLayout.getTabAt(viewModel.editorState.value.brushMode.ordinal)?.select()

        // The preview is visible only while the thumb is dragged. Each value change resizes the
        // preview and the brush, and toInt truncates, so 24.7 becomes 24.
        val slider = binding.brushSizeSlider
        slider.addOnSliderTouchListener(
            object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                    binding.brushSizePreview.visibility = View.VISIBLE
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    binding.brushSizePreview.visibility = View.GONE
                }
            }
        )
        slider.addOnChangeListener { _, value, _ ->
            updateBrushSize(value.toInt())
        }

        binding.brushSizePreview.visibility = View.GONE

        // A brush change can change the view's own stacks, so the buttons are refreshed here as
        // well as on state changes.
        binding.editorView.setOnBrushChangeListener { _, _ ->
            updateButtonStates()
        }

        binding.editorView.setMiniMapView(binding.miniMapView)

        binding.btnDone.setOnClickListener {
            // Save cuts the photo out by the mask as the brush left it.
            binding.editorView.getMaskAsync { mask ->
                if (mask != null) viewModel.editorState.update { it.copy(maskBitmap = mask) }
            viewModel.save()
            }
        }


        repeatOnStarted(this) {
            // Every emitted editor state refreshes the buttons, which covers history changes made
            // through the view model.
            viewModel.editorState.collect {
                updateButtonStates()
            }
        }
        repeatOnStarted(this) {
            // Each emitted history state is applied to both the images and the brush stacks.
            viewModel.historyEvents.collect {
                applyHistory(it)
            }
        }
        // done's saved cut-out goes back to the opener, and the screen closes
        repeatOnStarted(this, EditorStateCollector(this, null) as suspend CoroutineScope.() -> Unit)

    }

}
