/*
 * Runs a layer editor screen in which a template's layers are shown twice, as views in the
 * preview's layer container and as items in the layer list menu, and kept in step by sharing each
 * layer's view id. Most edits follow one path: getActionableLayer reads the list item and attaches
 * the preview's live, normalized transform, the copy is changed, the preview and the list are both
 * refreshed, and an UndoRedoLayerState goes onto the view model's undo stack, which also empties
 * the redo stack. onCreate sets the aspect ratio and loads the template, either by applying it at
 * once or through EditorInitLoader behind a thumbnail placeholder, which onLayersLoaded then
 * hides. onCreate also wires every menu, button and preview gesture to numbered handler objects.
 * showMenu and showEffectMenu decide which single menu panel is visible.
 */
package ixvelio.app.remove.melvovan.screen.editor.main

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.a1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.remove.viewmodel.BaseActivity
import app.remove.viewmodel.EditorViewModel
import app.editor.action.LayerAdjustListener
import coil.load
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import conversion.toEditorImageItem
import conversion.toFilters
import conversion.toLayerOutline
import conversion.toLayerShadow
import conversion.viewScope
import databinding.LayerEditorBinding
import errors.IllegalBranchException
import extensions.collectOnStarted
import extensions.isTrue
import app.editor.menu.LayerAction
import app.editor.menu.create as createLayerState
import insets.applyBottomInset
import insets.applyTopInset
import jq.f1_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.editor.action.AddGraphicLayerTask
import app.editor.action.ApplyResizeToLayersTask
import app.editor.action.ReplaceGraphicLayerTask
import app.editor.action.ApplyTemplateToEditor
import app.editor.action.EditorInitLoader
import app.editor.action.BackgroundImageGenerator as EditorSharedViewModel
import layereditor.ImportImageTask
import app.editor.action.LayerEditorActionHandler
import app.editor.action.LayerEditorActionHandler as LayerEditorCallback
import app.editor.action.LayerEditorClickListener
import app.editor.action.EditorViewModelProvider as LayerEditorDependency
import layereditor.LayerEditorEventCollector
import app.editor.action.LayerEditorFlowCollector
import app.editor.action.EditorResultHandler as LayerEditorResultHandler
import app.editor.action.LayerEditorStateCollector
import app.editor.action.LayerMenuActionHandler
import app.editor.action.LayerTransformChangeHandler
import app.editor.action.RemoveBackgroundViewModel
import app.editor.action.SelectLayerCoroutine
import app.editor.action.SetBackgroundImageTask
import layermenu.EditorMenuItem
import editor.menu.MenuLayoutUpdateAction
import layermenu.copyLayer
import layermenu.withChanges
import app.editor.callbacks.LayerWrapper as LayerView
import outlines.isNoOutline
import app.ui.popup.NoConnectionPopupContent
import app.ui.popup.PopupContentMarker
import app.premium.PremiumBottomSheet
import integrity.IntegrityChecker
import app.background.type.BackgroundType.EDITOR as EditorSession
import shadows.isNoShadow
import insertlayer.InsertLayerSheet
import insertlayer.ReplaceBackgroundSheet
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.picker.PickerSource
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.common.toTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerSource
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import storage.createTempPngFile as thumbnailFile
import tracking.backClickEvent
import tracking.log
import tracking.tracker
import hr.DisplayUtils.Companion.setStatusBarColor
import upgrade.openUpgrade

/**
 * Screen for editing one template, held in templateLazy, as a stack of image, text and background
 * layers.
 */
class LayerEditorActivity : BaseActivity() {

    /**
     * Set by setAspectRatio in onCreate before any layer work; normalizeLayer, addConcept and
     * applyTextResult read it, and reading a lateinit property before it is set throws.
     */
    lateinit var aspectRatio: AspectRatio

    /**
     * Set by openLayerImageSheet to the layer being replaced, or null when the sheet adds a new
     * layer; addGraphic reads it to choose between replacing and adding.
     */
    var selectedLayerId: Int? = null

    var onPurchaseSuccess: (() -> Unit)? = null

    var backgroundJob: Job? = null

    /**
     * LazyThreadSafetyMode.NONE means the view model must be first read from one thread, here the
     * main thread; the viewModel getter casts the stored value to RemoveBackgroundViewModel.
     */
    val viewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, LayerEditorDependency(this, 1))

    /**
     * Built on first read like viewModelLazy; the sharedViewModel getter casts it to
     * EditorSharedViewModel, whose events observeViewModel collects.
     */
    val sharedViewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, LayerEditorDependency(this, 2))

    val session = EditorSession

    /**
     * Inflated on first use; setContentView in onCreate attaches its root, so views touched
     * earlier would not be on screen yet.
     */
    val binding: LayerEditorBinding by lazy(LazyThreadSafetyMode.NONE) { LayerEditorBinding.inflate(layoutInflater) }

    /**
     * The template is built once, on first read, and every later read of the template getter
     * returns the same instance.
     */
    val templateLazy: Lazy<Any?> = lazy(LayerEditorCallback(this, 0))

    /**
     * Result launchers have to be registered while the activity is being constructed, before it
     * reaches STARTED, which is why they are property initializers; each one gives its result to
     * EditorResultHandler under its own index 0, 1 or 2.
     */
    val imageLauncher = registerForActivityResult(a1_2(2), LayerEditorResultHandler(0, this))
    val backgroundLauncher = registerForActivityResult(a1_2(2), LayerEditorResultHandler(1, this))
    val resizeLauncher = registerForActivityResult(a1_2(2), LayerEditorResultHandler(2, this))

    init {
        MutableStateFlow(PickerSource.NONE)
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, LayerEditorDependency(this, 0))
    }

    override val viewModel: RemoveBackgroundViewModel
        get() = viewModelLazy.value as RemoveBackgroundViewModel

    val sharedViewModel: EditorSharedViewModel
        get() = sharedViewModelLazy.value as EditorSharedViewModel

    val template: Template
        get() = templateLazy.value as Template

    /** Shows the main menu or one of the sub menus and resizes the menu container to match. */
    fun showMenu(
        main: Boolean = false,
        image: Boolean = false,
        background: Boolean = false,
        text: Boolean = false,
        layers: Boolean = false
    ) {
        // Clears the shadow, outline, transform and adjust panels first, since every argument of
        // showEffectMenu defaults to false.
        showEffectMenu()
        if (binding.imageSubMenu.visibility == View.VISIBLE && !image) {
            binding.imageSubMenu.visibility = View.GONE
        }
        if (binding.backgroundSubMenu.visibility == View.VISIBLE && !background) {
            binding.backgroundSubMenu.visibility = View.GONE
        }
        if (binding.textSubMenu.visibility == View.VISIBLE && !text) {
            binding.textSubMenu.visibility = View.GONE
        }
        if (binding.layerListMenu.visibility == View.VISIBLE && !layers) {
            binding.layerListMenu.visibility = View.GONE
        }
        // After these five assignments exactly the panels whose flags are true are visible; with
        // the default arguments every panel ends up GONE.
        binding.mainMenu.visibility = if (main) View.VISIBLE else View.GONE
        binding.imageSubMenu.visibility = if (image) View.VISIBLE else View.GONE
        binding.textSubMenu.visibility = if (text) View.VISIBLE else View.GONE
        binding.backgroundSubMenu.visibility = if (background) View.VISIBLE else View.GONE
        binding.layerListMenu.visibility = if (layers) View.VISIBLE else View.GONE
        // The main menu uses its own taller or shorter dimension and every sub menu shares
        // melvovan_editor_menu_height; touch interception is turned on only for sub menus.
        val heightRes = if (main) R.dimen.melvovan_editor_main_menu_height else R.dimen.melvovan_editor_menu_height
        val menuLayout = binding.menuLayout
        val height = resources.getDimensionPixelSize(heightRes)
        val isSubMenu = !main
        // The layout update is launched only when the height or the intercept flag really changes,
        // so switching between two sub menus of the same height starts no new update.
        if (menuLayout.collapsedHeight != height || menuLayout.interceptEnabled != isSubMenu) {
            viewScope(menuLayout).launch { MenuLayoutUpdateAction(menuLayout, height, isSubMenu).execute() }
        }
    }

    /**
     * Shows at most the effect panels whose flags are true and hides the rest; showMenu calls it
     * with no arguments to hide all four.
     */
    fun showEffectMenu(
        shadow: Boolean = false,
        outline: Boolean = false,
        transform: Boolean = false,
        adjust: Boolean = false
    ) {
        binding.shadowSubMenu.visibility = if (shadow) View.VISIBLE else View.GONE
        binding.outlineSubMenu.visibility = if (outline) View.VISIBLE else View.GONE
        binding.transformSubMenu.visibility = if (transform) View.VISIBLE else View.GONE
        binding.adjustSubMenu.visibility = if (adjust) View.VISIBLE else View.GONE
    }

    /**
     * Only non-null arguments are applied; for example updateLayer(id, locked = true, action =
     * LayerAction.LOCK_UNLOCK) changes only the lock state and records one history entry.
     */
    fun updateLayer(
        layerId: Int,
        locked: Boolean? = null,
        show: Boolean? = null,
        shadow: LayerShadow? = null,
        outline: LayerOutline? = null,
        transform: LayerTransformInfo? = null,
        filters: List<LayerAdjust>? = null,
        action: LayerAction? = null,
        replaced: Boolean? = null,
        uri: Uri? = null
    ) {
        // A layer id that neither the list nor the background item knows ends the call with
        // nothing changed.
        val current = getActionableLayer(layerId) ?: return
        // A null from withChanges also ends the call before the list, the preview or the history
        // is touched.
        val updated = current.withChanges(locked, show, shadow, outline, transform, filters, replaced, uri) ?: return
        // The list item is refreshed before the preview, so the layer menu shows the new state
        // even when the preview has no view with this id.
        binding.layerListMenu.layerItemController.refreshLayer(updated)
        if (replaced != null) {
            // A replaced layer is redrawn from the whole updated item, not from one property.
            previewView().updateLayer(updated)
        }
        if (locked != null) {
            val preview = previewView()
            val layerView = preview.layerContainerView.findViewById<View>(layerId)
            if (layerView != null) {
                // A disabled view stops taking touches, so a locked layer can't be moved in the
                // preview.
                layerView.isEnabled = !locked
            }
            // Locked layers get a gray selection border.
            val colorRes = if (locked) R.color.gray else R.color.blue
            val selection = preview.selectionBinding
            selection.bounder.setColor(ContextCompat.getColor(preview.context, colorRes))
            selection.bounder.invalidate()
            val selectedView = preview.layerContainerView.findViewById<View>(layerId)
            if (selectedView != null) {
                // The selection border is shown around the layer again so that it picks up the new
                // colour.
                preview.showBounder(selectedView)
            }
        }
        if (show != null) {
            val layerView = previewView().layerContainerView.findViewById<View>(layerId)
            if (layerView != null) {
                layerView.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
        if (shadow != null) {
            val layerView = previewView().layerContainerView.findViewById<View>(layerId) as? LayerView
            layerView?.setShadow(shadow)
        }
        if (outline != null) {
            val layerView = previewView().layerContainerView.findViewById<View>(layerId) as? LayerView
            layerView?.setOutline(outline)
        }
        if (transform != null) {
            // Transforms are applied through the preview by id, not set on the view directly.
            previewView().updateLayerTransform(layerId, transform)
        }
        if (filters != null) {
            val layerView = previewView().layerContainerView.findViewById<View>(layerId)
            if (layerView is LayerView) {
                layerView.setFilter(filters)
            }
        }
        if (action != null) {
            // The entry holds both the item after and the item before the change, so undo and redo
            // can move between them.
            pushUndoState(createLayerState(updated, action, current))
        }
    }

    /**
     * Runs once the layers are in the preview: the thumbnail placeholder shown by onCreate is
     * hidden and the menus and toolbar appear.
     */
    fun onLayersLoaded() {
        binding.templateBackground.visibility = View.GONE
        binding.menuLayout.visibility = View.VISIBLE
        binding.toolbar.visibility = View.VISIBLE
        // ARG_BACKGROUND_SELECTED is checked first; when both extras are true only the background
        // is selected and the stock sheet is not opened.
        if (intent.getBooleanExtra("ARG_BACKGROUND_SELECTED", false)) {
            selectLayer(previewView().getBackgroundId(), true)
        } else if (intent.getBooleanExtra("ARG_BACKGROUND_STOCK_OPEN", false)) {
            selectLayer(previewView().getBackgroundId(), true)
            openBackgroundSheet(InsertLayerSource.STOCK)
        }
    }

    /**
     * With done true the removal is recorded so undo can restore the layer; with done false it is
     * removed without a history entry.
     */
    fun removeLayer(layerItem: EditorMenuItem, done: Boolean) {
        if (done) {
            // When the preview has no transform for the layer the method returns here, so neither
            // the list item nor the view is removed.
            val transform = transformOf(layerItem.layerId) ?: return
            // The list index has to be read before layerController().removeLayer, because after
            // removal the item is no longer found.
            val position = layerController().indexOf(layerItem)
            pushUndoState(
                createLayerState(layerItem.copyLayer(transform = transform), LayerAction.REMOVE, position = position)
            )
        }
        layerController().removeLayer(layerItem)
        val preview = previewView()
        val layerId = layerItem.layerId
        val container = preview.layerContainerView
        // The view is matched by id against the container's children, so a layer without a view is
        // simply absent from the preview.
        val layerView = container.children.firstOrNull { it.id == layerId }
        if (layerView != null) {
            container.removeView(layerView)
        }
        preview.hideObjectMenu()
        // Removing a layer always clears the selection and goes back to the main menu, since the
        // removed layer can't stay selected.
        resetToMainMenu()
    }

    override fun observeViewModel() {
        val state = viewModel.uiState
        // The view model's uiState goes through with Lifecycle.State.CREATED to handler 0, and the
        // shared view model's events go to handler 4.
        f_2.K(f1_2(state), this, Lifecycle.State.CREATED, LayerEditorActionHandler(this, 0))
        f_2.L(sharedViewModel.events, this, LayerEditorActionHandler(this, 4))
    }

    fun showPremium() {
        // The sheet is shown only from STARTED on, because a fragment transaction after the state
        // is saved throws IllegalStateException; below STARTED the call does nothing.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val fragmentManager = supportFragmentManager
            val onResult = LayerEditorActionHandler<Unit>(this, 16)
            val sheet = PremiumBottomSheet()
            // The listener is registered before show so that a result under "premium_result" is
            // not missed; it is tied to this activity's lifecycle.
            fragmentManager.setFragmentResultListener("premium_result", this) { _, result -> onResult(result) }
            sheet.show(fragmentManager, null)
        }
    }

    fun openAdjust(item: EditorMenuItem) {
        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_ADJUST", Bundle())
        val adjustView = binding.adjustSubMenu
        // The adjust panel is bound to the item before it is made visible, so it opens already
        // showing this layer's values.
        binding.adjustSubMenu.setItem(item)
        showEffectMenu(adjust = true)
    }

    // Named apart on the JVM from the aspectRatio property's own setter.
    @JvmName("applyAspectRatio")
    fun setAspectRatio(ratio: AspectRatio) {
        aspectRatio = ratio
        val previewLayout = binding.previewLayout
        previewLayout.setAspectRatio(ratio)
        val layoutParams = previewLayout.layoutParams as ConstraintLayout.LayoutParams
        // ConstraintLayout sizes the preview from this "width:height" string; an aspect ratio of
        // 1080 by 1920 gives "1080:1920".
        layoutParams.dimensionRatio = "${ratio.width}:${ratio.height}"
        // Setting the params again is what makes the changed ratio take effect in the layout.
        previewLayout.layoutParams = layoutParams
    }

    /**
     * The cast needs the layer to exist and be an image layer; otherwise it throws after
     * updateLayer has returned without changes.
     */
    fun updateImageLayer(layerId: Int, replaced: Boolean, uri: Uri? = null, action: LayerAction? = null) {
        updateLayer(layerId, action = action, replaced = replaced, uri = uri)
        val item = getActionableLayer(layerId) as EditorMenuImageItem
        // The image sub menu is rebound to the re-read item so that it shows the replaced image.
        binding.imageSubMenu.setItem(item)
    }

    fun importImage(uri: Uri) {
        // The import runs on lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = ImportImageTask(this, uri, null))
    }

    /**
     * Shared path for whole-item changes: the preview redraws the layer, the list refreshes it,
     * the image sub menu is rebound for image layers, and the layer is selected unless select is
     * false.
     */
    fun applyLayerChange(
        previous: EditorMenuItem? = null,
        updated: EditorMenuItem,
        addHistory: Boolean,
        select: Boolean = true
    ) {
        previewView().updateLayer(updated)
        binding.layerListMenu.layerItemController.refreshLayer(updated)
        if (updated is EditorMenuImageItem) {
            binding.imageSubMenu.setItem(updated)
        }
        // An entry is added only when history is asked for, a previous item exists, and the two
        // items are not equal, so a no-op edit adds nothing to the history.
        if (addHistory && previous != null && previous != updated) {
            pushUndoState(createLayerState(updated, LayerAction.UPDATE, previous))
        }
        if (select) {
            selectLayer(updated.layerId, true)
        }
    }

    fun updateUndoRedoButtons() {
        // Undo follows undoStates() and redo follows redoStack; both buttons start disabled in
        // onCreate and change only through this method.
        binding.layerUndo.isEnabled = viewModel.undoRedo.undoStates().isNotEmpty()
        binding.layerRedo.isEnabled = viewModel.undoRedo.redoStack.isNotEmpty()
    }

    override fun onReload() {
        // Repeats the loader path that onCreate takes for templates it can't apply directly.
        lifecycleScope.launch { EditorInitLoader(this@LayerEditorActivity, template).load(this) }
    }

    override fun bottomBar(): EditorBottomBar? {
        return null
    }

    /**
     * Adds the layer to the preview and the list; done records an ADD entry in the history, and
     * select makes it the selected layer.
     */
    fun addLayer(
        item: EditorMenuItem,
        done: Boolean = true,
        select: Boolean = true,
        position: Int? = null,
        reorder: Boolean = true
    ) {
        previewView().addLayer(item)
        binding.layerListMenu.insertLayer(item, position)
        // With no position or position 0 the views keep their stacking; any other position
        // restacks all views to match the list, for example position 2 in a list of four.
        if (position != null && position != 0 && reorder) {
            reorderLayers()
        }
        if (done) {
            pushUndoState(createLayerState(item, LayerAction.ADD, position = 0))
        }
        if (select) {
            selectLayer(item.layerId, true)
        }
    }

    fun addGraphic(graphicShape: ImageGraphicShape) {
        // A non-null selectedLayerId means the image sheet was opened to replace that layer.
        val layerId = selectedLayerId
        if (layerId != null) {
            // If the selected layer is gone or is not an image layer, nothing is added or
            // replaced.
            val item = getActionableLayer(layerId) as? EditorMenuImageItem ?: return
            lifecycleScope.launch { ReplaceGraphicLayerTask(graphicShape, item) }
        } else {
            lifecycleScope.launch { AddGraphicLayerTask(graphicShape) }
        }
    }

    /** Puts the image [uri] in the background layer (written from EditorResultHandler's calls). */
    fun replaceBackground(uri: Uri) {
        // The task runs on lifecycleScope and is cancelled with the activity.
        lifecycleScope.launch { SetBackgroundImageTask(uri) }
    }

    /** Shows the image layer [layerId] with or without its auto-light image (written from LayerMenuActionHandler's calls). */
    fun applyAutoLight(layerId: Int, enable: Boolean, action: LayerAction? = null) {
        val current = getActionableLayer(layerId) as? EditorMenuImageItem ?: return
        // The change is recorded in the history only when an action is given, and the layer is
        // then selected.
        applyLayerChange(current, current.copy(isAutoLightOn = enable), action != null)
    }

    /**
     * The image layer [layerId] once its image job ends (written from UiEventHandler's calls; the job's
     * states come from RemoveBackgroundAction): a result [imageResult] replaces the old image, kept in
     * the history when [aspectLayer] names the change; without one the layer is shown as it was.
     */
    fun setImageItem(layerId: Int, blurOldImage: Boolean, imageResult: Uri? = null, aspectLayer: LayerAction? = null) {
        val current = getActionableLayer(layerId) as? EditorMenuImageItem ?: return
        if (blurOldImage && imageResult != null) {
            applyLayerChange(current, current.copy(uri = imageResult), aspectLayer != null)
        } else {
            // Without a result, or with blurOldImage false, the preview just redraws the unchanged
            // item.
            previewView().updateLayer(current)
        }
    }

    /**
     * The menus go back to the main menu before the resize result is handled.
     */
    fun applyResize(result: ResizeActivity.ResizeResult) {
        resetToMainMenu()
        ApplyResizeToLayersTask(result)
    }

    /**
     * Turns one template concept into a layer item with a new view id, or returns null when the
     * concept has neither image nor text; image wins when both are set.
     */
    fun addConcept(concept: Concept): EditorMenuItem? {
        val ratio = aspectRatio
        var item: EditorMenuItem? = null
        val id = View.generateViewId()
        if (concept.image != null) {
            item = concept.toEditorImageItem(ratio, id)
        } else if (concept.text != null) {
            val text = concept.text
            if (text != null) {
                val textItem = text.toTextItem()
                val position = concept.position
                // The transform takes the concept's rotation in degrees, its two scales and its
                // centre, the text width as image width, and the template's aspect width, so
                // normalizeLayer later finds the two widths on the same scale.
                val transform = LayerTransformInfo(
                    position.getRotation360(),
                    position.getSclX(),
                    position.getSclY(),
                    position.center.x,
                    position.center.y,
                    text.width.toInt(),
                    ratio.width
                )
                val locked = isTrue(concept.isLocked)
                val outline = concept.toLayerOutline()
                val shadow = concept.toLayerShadow()
                val filters = concept.toFilters()
                item = EditorMenuTextItem(
                    layerId = id,
                    textItem = textItem,
                    transformInfo = transform,
                    isLocked = locked,
                    shadow = shadow,
                    outline = outline,
                    adjusts = filters
                )
            }
        }
        return item
    }

    fun resetToMainMenu() {
        // Clearing the selection first means no layer stays highlighted under the main menu.
        previewView().clearSelection()
        showMenu(main = true)
    }

    fun duplicateItem(layerItem: EditorMenuItem) {
        // Layers without a transform in the preview are not duplicated.
        val prevTransform = transformOf(layerItem.layerId) ?: return
        // Offset the copy slightly so it does not cover the original.
        val newTransform = prevTransform.copy(
            centerX = prevTransform.centerX + 0.05F,
            centerY = prevTransform.centerY + 0.05F
        )
        // Only image and text layers can be copied; any other item, such as the background,
        // returns without adding a layer.
        val item: EditorMenuItem = when (layerItem) {
            is EditorMenuImageItem -> layerItem.copy(
                uri = layerItem.uri,
                title = layerItem.title,
                layerId = View.generateViewId(),
                transformInfo = newTransform
            )
            is EditorMenuTextItem -> layerItem.copy(
                layerId = View.generateViewId(),
                textItem = layerItem.textItem,
                transformInfo = newTransform
            )
            else -> return
        }
        // The copy is recorded in the history and selected.
        addLayer(item, true, true)
    }

    override fun onUpgradeRequired() {
        // The screen closes after the upgrade screen is opened, so the editor is not left open
        // behind it.
        openUpgrade(this, source = "remove_background")
        finish()
    }

    /**
     * Returns a copy of the layer item carrying the preview's current transform, normalized to the
     * template width, or null when no layer has this id.
     */
    fun getActionableLayer(layerId: Int): EditorMenuItem? {
        val layer: EditorMenuItem
        // The background item is checked by id before the list is searched, so the background is
        // found too even though it is held apart from the list items.
        if (layerController().backgroundItem.layerId != layerId) {
            layer = layerItems().firstOrNull { it.layerId == layerId } ?: return null
        } else {
            layer = layerController().backgroundItem
        }
        // When the preview has no view for the layer, the copy is made with a null transform.
        return layer.copyLayer(transform = transformOf(layer.layerId))
    }

    fun layerController(): EditorMainMenuEpoxyController {
        return binding.layerListMenu.layerItemController
    }

    fun layerItems(): List<EditorMenuItem> {
        return binding.layerListMenu.layerItemController.items
    }

    fun previewView(): EditorPreviewView {
        return binding.layerPreview
    }

    fun transformOf(layerId: Int): LayerTransformInfo? {
        val result = previewView().findTransformInfo(layerId)
        // Null means the preview has no transform for this id; callers treat that as a layer that
        // can't be edited.
        return if (result != null) normalizeLayer(result) else null
    }

    /** Rescales the layer width from the preview's aspect width to the template's aspect width. */
    fun normalizeLayer(transform: LayerTransformInfo): LayerTransformInfo {
        // A layer 540 wide at aspect width 1080, under a template 1000 wide, gives 0.5 and then
        // 500; an aspect width of 0 makes the quotient infinite, and toInt turns that into
        // Int.MAX_VALUE.
        val ratio = transform.imageWidth.toFloat() / transform.aspectWidth
        val width = (ratio * aspectRatio.width).toInt()
        return transform.copy(imageWidth = width, aspectWidth = aspectRatio.width)
    }

    /**
     * Like showPremium, the sheet is shown only from STARTED on; below that the call does nothing.
     */
    fun openBackgroundSheet(source: InsertLayerSource) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val menuLayout = binding.menuLayout
            // targetHeight keeps the menu height from before the sheet opens, and the menu then
            // animates to half the screen height, 1200 px on a 2400 px screen.
            menuLayout.targetHeight = menuLayout.height
            menuLayout.animateToHeight(menuLayout.resources.displayMetrics.heightPixels / 2)
            val sheet = ReplaceBackgroundSheet()
            // The sheet opens on the given tab, STOCK from onLayersLoaded and GALLERY from
            // onLayerEditClicked.
            sheet.selectedTab = source
            sheet.onDismissCallback = LayerEditorCallback(this, 3)
            sheet.show(supportFragmentManager, null)
        }
    }

    override fun onBackPressed() {
        session.backClickEvent().log()
        // Back leaves the screen only from the main menu; from any sub menu it goes back to the
        // main menu.
        if (binding.mainMenu.visibility == View.VISIBLE) {
            val editorViewModel = viewModel
            val savedStates = editorViewModel.savedStates
            val undoRedo = editorViewModel.undoRedo
            // Ask before leaving when there are unsaved changes.
            if (!savedStates.contains(undoRedo.currentState()) && undoRedo.undoStates().isNotEmpty()) {
                val title = getString(R.string.popup_back_title)
                val body = getString(R.string.popup_back_body)
                val ok = getString(R.string.common_ok)
                val cancel = getString(R.string.common_cancel)
                // The dialog gets the cancel and ok labels with handler 1 and an empty lambda;
                // back is then handled by the dialog and finish is not called here.
                showConfirmDialog(title, body, cancel, ok, LayerEditorCallback(this, 1), { })
                return
            }
            finish()
            return
        }
        resetToMainMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The integrity check runs before super.onCreate, and a failed check ends the process.
        if (!IntegrityChecker.check(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColor(this, R.color.ink100, true)
        applyTopInset(binding.toolbar)
        applyBottomInset(binding.menuLayout)
        applyBottomInset(binding.bottomSpace)
        // The template id and the aspect ratio are set before either loading path starts, because
        // the loaders and normalizeLayer use them.
        viewModel.templateId = template.id
        setAspectRatio(template.aspectRatio)

        val currentTemplate = template
        val background = currentTemplate.background
        // The template can be applied directly when it has no background image and every
        // image concept is already available locally.
        val canApplyDirectly = background?.image == null && (
            currentTemplate.concepts.isEmpty() ||
                currentTemplate.concepts.filter { concept ->
                    concept.text != null || isTrue(concept.image?.getOriginPath()?.let { b_2.E(it) })
                }.size == currentTemplate.concepts.size
            )
        if (canApplyDirectly) {
            lifecycleScope.launch { ApplyTemplateToEditor(template, this@LayerEditorActivity).invoke(this) }
        } else {
            val thumbnailTemplate = template
            val optimizeThumbnailUrl = thumbnailTemplate.optimizeThumbnailUrl
            // The placeholder uses the optimized thumbnail URL when there is one, and otherwise
            // the cached thumbnail file named by the template; onLayersLoaded hides it.
            if (optimizeThumbnailUrl != null) {
                binding.templateBackground.load(optimizeThumbnailUrl)
            } else {
                val file = thumbnailFile(thumbnailTemplate.cacheThumbnailName)
                binding.templateBackground.load(file)
            }
            lifecycleScope.launch { EditorInitLoader(this@LayerEditorActivity, template).load(this) }
        }

        c_2.u(binding.headerBack, LayerEditorActionHandler<Unit>(this, 2))
        // Both history buttons start disabled and are enabled by updateUndoRedoButtons once a
        // state is pushed.
        binding.layerRedo.isEnabled = false
        binding.layerUndo.isEnabled = false
        c_2.u(binding.layerUndo, LayerEditorActionHandler<Unit>(this, 13))
        c_2.u(binding.layerRedo, LayerEditorActionHandler<Unit>(this, 14))
        previewView().onSingTapListener = LayerMenuActionHandler(this, 9)
        previewView().onDoubleTapListener = LayerEditorActionHandler(this, 15)
        previewView().onTransformListener = LayerTransformChangeHandler(this)
        binding.layerDone.setOnClickListener(LayerEditorClickListener(this, 1))
        // Results from the insert-layer sheet and the background sheet arrive under these keys and
        // go to EditorResultHandler under indexes 3 and 4.
        supportFragmentManager.setFragmentResultListener(
            "InsertNewLayerBottomSheetFragment", this, LayerEditorResultHandler(3, this)
        )
        supportFragmentManager.setFragmentResultListener(
            "BACKGROUND_REQUEST_KEY", this, LayerEditorResultHandler(4, this)
        )
        previewView().deleteCallback = LayerEditorActionHandler(this, 9)
        previewView().editCallback = LayerEditorActionHandler(this, 10)
        previewView().moreCallback = LayerMenuActionHandler(this, 8)
        binding.optionToggle.setOnClickListener(LayerEditorClickListener(this, 3))
        binding.premiumBanner.setUnlockButtonClickListener(LayerEditorClickListener(this, 4))
        // The list controller's callbacks let rows in the layer list drive the same handlers as
        // the preview.
        layerController().callbacks = LayerMenuActionHandler(this, 4)
        binding.mainMenu.layerCallback = LayerEditorCallback(this, 2)
        binding.mainMenu.replaceBackgroundCallback = LayerEditorCallback(this, 5)
        binding.mainMenu.insertCallback = LayerEditorCallback(this, 7)
        binding.mainMenu.resizeCallback = LayerEditorCallback(this, 8)
        binding.mainMenu.addTextCallback = LayerEditorCallback(this, 9)
        binding.mainMenu.onDoneCallback = LayerEditorCallback(this, 10)
        binding.layerListMenu.setDraggingListener(LayerEditorCallback(this, 11))
        binding.layerListMenu.setSwipeLeftListener(LayerEditorActionHandler(this, 1))
        binding.layerListMenu.setDoneClickListener(LayerEditorClickListener(this, 0))
        binding.backgroundSubMenu.setDoneClickListener(LayerEditorClickListener(this, 2))
        binding.backgroundSubMenu.replaceColorCallback = LayerEditorActionHandler(this, 6)
        binding.backgroundSubMenu.generateBackgroundCallback = LayerEditorActionHandler(this, 7)
        binding.backgroundSubMenu.callback = LayerMenuActionHandler(this, 2)
        binding.imageSubMenu.setDoneClickListener(LayerEditorClickListener(this, 5))
        binding.imageSubMenu.callback = LayerMenuActionHandler(this, 3)
        binding.imageSubMenu.colorCallback = LayerMenuActionHandler(this, 5)
        binding.textSubMenu.setDoneClickListener(LayerEditorClickListener(this, 6))
        binding.textSubMenu.colorCallback = LayerMenuActionHandler(this, 6)
        binding.textSubMenu.callback = LayerMenuActionHandler(this, 7)
        binding.shadowSubMenu.callback = LayerMenuActionHandler(this, 0)
        binding.shadowSubMenu.setDoneClickListener(LayerEditorActionHandler(this, 3))
        binding.outlineSubMenu.callback = LayerMenuActionHandler(this, 1)
        binding.outlineSubMenu.setDoneClickListener(LayerEditorActionHandler(this, 5))
        binding.adjustSubMenu.adjustListener = LayerAdjustListener(this)
        binding.adjustSubMenu.setDoneClickListener(LayerEditorActionHandler(this, 8))
        binding.transformSubMenu.callback = LayerEditorActionHandler(this, 11)
        binding.transformSubMenu.setDoneClickListener(LayerEditorActionHandler(this, 12))
        session.tracker().log()
        // The three collectors run only while the activity is at least STARTED.
        collectOnStarted(this, LayerEditorStateCollector(this, null))
        collectOnStarted(this, LayerEditorFlowCollector(this, null))
        collectOnStarted(this, LayerEditorEventCollector(this, null))
    }

    /**
     * Makes the tapped view the selected layer in the preview, with border, object menu and
     * multi-touch target, then opens the editor that fits the layer's type.
     */
    fun onLayerEditClicked(view: View) {
        val id = view.id
        previewView().clearSelection()
        val preview = previewView()
        val layerView = preview.layerContainerView.findViewById<View>(id)
        if (layerView != null) {
            layerView.isSelected = true
            // The multi-touch listener is pointed at this view, so later gestures move this layer.
            preview.multiTouchListener.view = layerView
            preview.showBounder(layerView)
            preview.showObjectMenu(layerView)
        }
        // Selection happens before the item lookup, so a view with no matching layer is still
        // selected but opens no editor.
        val item = getActionableLayer(view.id) ?: return
        when (item) {
            is EditorMenuTextItem -> addTextToEditor(item)
            is EditorMenuImageItem -> {
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_REPLACE", Bundle())
                openLayerImageSheet(item)
            }
            is EditorMenuBackgroundItem -> {
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_REPLACE", Bundle())
                openBackgroundSheet(InsertLayerSource.GALLERY)
            }
            else -> throw IllegalBranchException(false, 20)
        }
    }

    fun openLayerImageSheet(item: EditorMenuImageItem?) {
        // A null item means a new layer will be added; addGraphic later reads this id.
        selectedLayerId = item?.layerId
        val menuLayout = binding.menuLayout
        menuLayout.targetHeight = menuLayout.height
        menuLayout.animateToHeight(menuLayout.resources.displayMetrics.heightPixels / 2)
        val isNewLayer = item == null
        val sheet = InsertLayerSheet()
        // KEY_NEW_LAYER tells the sheet whether it adds or replaces.
        sheet.arguments = bundleOf("KEY_NEW_LAYER" to isNewLayer)
        sheet.onDismissCallback = LayerEditorCallback(this, 4)
        sheet.show(supportFragmentManager, null)
    }

    fun onDoneClicked() {
        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_DONE", Bundle())
        resetToMainMenu()
    }

    override fun editorViewModel(): EditorViewModel {
        return viewModel
    }

    fun selectLayer(layerId: Int, select: Boolean) {
        // The selection runs as a coroutine on lifecycleScope, so it takes effect after this call
        // returns.
        lifecycleScope.launch { SelectLayerCoroutine(select, this@LayerEditorActivity, layerId) }
    }

    /**
     * Sends a control tap from the object menu or a layer row to its action by view id; ids not
     * listed are ignored.
     */
    fun handleControlLayerSubMenu(view: View, layerModel: EditorMenuItem) {
        when (view.id) {
            R.id.btn_outline -> {
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_OUTLINE", Bundle())
                val outlineView = binding.outlineSubMenu
                // The outline panel's applied outline is reset and its scroll moved to the top
                // before it is bound to the layer, so it does not show an earlier layer's state.
                outlineView.appliedOutline = LayerOutline.None
                outlineView.binding.scrollView.smoothScrollTo(0, 0)
                binding.outlineSubMenu.setItem(layerModel)
                showEffectMenu(outline = true)
            }
            R.id.btn_reset -> {
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_RESET", Bundle())
                // Nothing to reset when the layer has no effects and is unlocked.
                if (!(isNoShadow(layerModel.shadow) && isNoOutline(layerModel.outline) && !layerModel.isLocked)) {
                    val current = getActionableLayer(layerModel.layerId)
                    if (current != null) {
                        // The reset copy has no shadow and no outline, with the two flags false
                        // and true.
                        val reset = current.copyLayer(false, true, LayerShadow.None, LayerOutline.None)
                        if (reset != null) {
                            // The reset is recorded in the history and the layer is selected.
                            applyLayerChange(current, reset, true, true)
                        }
                    }
                }
            }
            R.id.btn_shadow -> {
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_SHADOW", Bundle())
                val shadowView = binding.shadowSubMenu
                shadowView.appliedShadow = LayerShadow.None
                shadowView.binding.scrollView.smoothScrollTo(0, 0)
                binding.shadowSubMenu.setItem(layerModel)
                showEffectMenu(shadow = true)
            }
            R.id.ic_eye -> hideLayer(layerModel)
            // The item passed on already has the flipped lock state, so lockLayer applies the new
            // value.
            R.id.ll_lock_btn_unlock, R.id.option_lock -> lockLayer(layerModel.copyLayer(isLocked = !layerModel.isLocked))
            R.id.option_delete, R.id.option_sample_delete -> {
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_DELETE", Bundle())
                removeLayer(layerModel, true)
            }
            R.id.option_duplicate -> {
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_DUPLICATE", Bundle())
                duplicateItem(layerModel)
            }
            R.id.option_transform -> {
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_TRANSFORM", Bundle())
                // The transform panel opens only when the preview has a transform for the layer,
                // and it gets the item with that live transform.
                val transform = transformOf(layerModel.layerId)
                if (transform != null) {
                    binding.transformSubMenu.binding.scrollView.scrollTo(0, 0)
                    binding.transformSubMenu.setItem(layerModel.copyLayer(transform = transform))
                    showEffectMenu(transform = true)
                }
            }
            else -> {}
        }
    }

    fun hideLayer(layerModel: EditorMenuItem) {
        val show = layerModel.isShow
        // The logged status is "ON" when the item's isShow is true and "OFF" otherwise.
        val status = if (show) "ON" else "OFF"
        val bundle = bundleOf("layer_hide_status" to status)
        Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_HIDE_LAYER", bundle)
        // The item's isShow value is passed unchanged as the visibility to apply, recorded as a
        // VISIBILITY entry.
        updateLayer(layerModel.layerId, show = layerModel.isShow, action = LayerAction.VISIBILITY)
    }

    fun lockLayer(layerModel: EditorMenuItem) {
        val locked = layerModel.isLocked
        val status = if (locked) "ON" else "OFF"
        val bundle = bundleOf("layer_lock_status" to status)
        Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_LOCK_LAYER", bundle)
        // The value applied is the item's isLocked, and the change is recorded as a LOCK_UNLOCK
        // entry.
        updateLayer(layerModel.layerId, locked = layerModel.isLocked, action = LayerAction.LOCK_UNLOCK)
    }

    override fun onNetworkError(errorState: PopupContentMarker) {
        // A no-connection popup closes the screen; any other error is handled by BaseActivity.
        if (errorState is NoConnectionPopupContent) {
            finish()
        } else {
            super.onNetworkError(errorState)
        }
    }

    /**
     * With an item the dialog edits that text layer; without one it creates a new layer, and first
     * sets the dialog's isNewText.
     */
    fun addTextToEditor(item: EditorMenuTextItem? = null, first: Boolean = false) {
        val textItem = item?.textItem
        val dialog = AddTextDialogFragment()
        dialog.isNewText = first
        if (textItem != null) {
            dialog.textItem = textItem
        }
        // FragmentManager keeps one listener per key, so each call replaces the previous listener,
        // and the result reaches the layer captured in this call.
        supportFragmentManager.setFragmentResultListener(
            "AddTextDialogFragment", this, { _, result -> applyTextResult(item, result) }
        )
        dialog.show(supportFragmentManager, null)
    }

    /**
     * The add-text dialog's result: the text layer [item] shows the new text and style, or a new
     * text layer is added, centred, half the template wide (written from addTextToEditor's call).
     */
    fun applyTextResult(item: EditorMenuTextItem?, result: Bundle) {
        // A result without a "data" parcelable changes nothing.
        val textItem = result.getParcelable<TextItem>("data") ?: return
        if (item != null) {
            // The layer is read again here because it may have moved or changed while the dialog
            // was open; if it is gone or no longer a text layer, the result is dropped.
            val current = getActionableLayer(item.layerId) as? EditorMenuTextItem ?: return
            applyLayerChange(current, current.copy(textItem = textItem), true)
        } else {
            // With aspect width 1080 a new text layer starts 540 wide; the other transform values
            // are the constructor defaults.
            val transform = LayerTransformInfo(imageWidth = aspectRatio.width / 2, aspectWidth = aspectRatio.width)
            addLayer(EditorMenuTextItem(layerId = View.generateViewId(), textItem = textItem, transformInfo = transform))
        }
    }

    /**
     * Every new edit empties the redo stack, so a redo is only possible right after an undo.
     */
    fun pushUndoState(state: UndoRedoLayerState) {
        val undoRedo = viewModel.undoRedo
        undoRedo.undoStack.add(state)
        undoRedo.redoStack.clear()
        updateUndoRedoButtons()
    }

    /** Restacks the layer views so that their z-order follows the layer list. */
    fun reorderLayers() {
        val preview = previewView()
        // The list is walked backwards and each view is brought to the front in turn: for [A, B,
        // C] the order is C, B, A, so A, the first item, ends on top and C at the bottom.
        val layerIds = layerItems().reversed().map { it.layerId }
        val container = preview.layerContainerView
        for (layerId in layerIds) {
            // Ids with no view in the container are skipped.
            container.findViewById<View>(layerId)?.bringToFront()
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
