/*
 * Runs the photo editor screen: it reads the picture and the starting service from the launching
 * intent, builds the tab bar and the tool menus, loads the image for the canvas, and starts
 * collectors that keep the views in step with EditorViewModel. User choices arrive through
 * onServiceClicked and onTemplateSelected. Each one either switches tabs, starts a view-model job,
 * or hands work to another activity through one of the result launchers declared as fields. Every
 * helper built with this activity shares one view model, and refreshPreviewItems and
 * updatePreviewMode read its current state to redraw canvas filters and overlays. The launchers
 * are registered during construction, because registerForActivityResult must be called before the
 * activity reaches STARTED.
 */
package ixvelio.app.remove.screen.editor

import ads2.AdsManager
import org.koin.android.ext.android.get
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.a1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.remove.viewmodel.BaseActivity
import callbacks.SharedLambda
import com.airbnb.epoxy.EpoxyRecyclerView
import app.image.AppConfig
import databinding.MainEditorBinding
import app.dialog.InfoDialogFragment
import app.dialog.InfoDialogFragment as ModelDialog
import app.editor.background.ActivityResultHandler
import editor.ApplyServiceCoroutine
import editor.EditorAction
import app.editor.background.EditorPreviewActions as EditorActionListener
import editor.EditorCallbacks
import editor.EditorClickListener
import editor.EditorEventCollector
import app.editor.background.EditorOpenCoroutine
import editor.EditorTab
import app.editor.background.EditorViewModel
import editor.EighthStateObserver
import editor.EleventhStateObserver
import editor.EraseStatus
import editor.FifthStateObserver
import editor.FirstStateObserver
import editor.FourthStateObserver
import app.editor.background.launchRemoveBackground
import editor.NinthStateObserver
import editor.ResetWireEraseCoroutine
import app.editor.background.scanTextSuggestions
import editor.SecondStateObserver
import editor.SelectTabCoroutine
import editor.SeventhStateObserver
import editor.SixthStateObserver
import editor.TenthStateObserver
import editor.ThirdStateObserver
import editor.ThirteenthStateObserver
import editor.TwelfthStateObserver
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter as LutGpuImageFilter
import insets.InsetsUtils
import kotlinx.coroutines.launch
import app.slider.SliderChangeListener as PanelChangeListener
import app.editor.ui.SliderListener as PanelActionListener
import app.editor.ui.LazyViewStub as PopupController
import app.editor.ui.SheetPosition as PopupPosition
import common.ColorItemAction
import integrity.IntegrityChecker
import app.model.SnapService as Service
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorTabLayout
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.screen.editor.addtext.EditorTextInputActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle
import ixvelio.app.remove.screen.editor.customview.EditorCanvasView
import ixvelio.app.remove.screen.editor.customview.EditorMenuView
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import tabs.TabSelectedCallback
import templates.AdjustmentUtil
import app.async.AppUtils

class MainEditorActivity : BaseActivity() {

    /**
     * Assigned near the end of onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var popupController: PopupController

    /**
     * Inflated on first access. onCreate reads it before setContentView so insets can be applied
     * to views that are not yet attached. The unsynchronised lazy relies on every access happening
     * on the main thread.
     */
    val binding: MainEditorBinding by lazy(LazyThreadSafetyMode.NONE) { MainEditorBinding.inflate(layoutInflater) }

    /**
     * ViewModelProvider keeps one EditorViewModel per activity across configuration changes, and
     * builds it with the factory below.
     */
    override val viewModel: EditorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[EditorViewModel::class.java]
    }

    /** The factory ViewModelProvider(this) asks: the app's Koin definition, with the intent's extras as saved state. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        @OptIn(org.koin.core.annotation.KoinInternalApi::class) get() = org.koin.androidx.viewmodel.factory.KoinViewModelFactory(EditorViewModel::class, org.koin.core.context.GlobalContext.get().scopeRegistry.rootScope)

    /**
     * Receives the result of the LayerEditorActivity that openLayerEditor starts.
     */
    val layerEditorResult = registerForActivityResult(a1_2(2), ActivityResultHandler(this, 0))

    /**
     * The EditorAction is created now, but the lazy yields it only on the first read of value.
     */
    val actionLazy = lazy(EditorAction(this, 1))

    // A field for ActivityAction (Java), which launches the premium plans through it.
    @JvmField
    val secondLauncher = registerForActivityResult(a1_2(2), ActivityResultHandler(this, 1))

    /** The ads session (the app's AdsManager, from Koin) whose rewarded ad ActivityAction asks for. */
    fun getSessionStore(): AdsManager = get()

    val thirdLauncher = registerForActivityResult(a1_2(2), ActivityResultHandler(this, 2))

    /**
     * Receives the result of EditorTextInputActivity, which startTextInput launches.
     */
    val textInputLauncher = registerForActivityResult(a1_2(2), ActivityResultHandler(this, 3))

    val removeBackgroundLauncher = registerForActivityResult(a1_2(2), ActivityResultHandler(this, 4))

    /**
     * Starts true and is cleared the first time updatePreviewMode(true) runs. Nothing in this
     * class sets it back to true.
     */
    var isPreviewHintPending: Boolean = true

    var isInitialStart: Boolean = true

    /**
     * One LUT filter instance is reused by every refreshPreviewItems call; only its bitmap and
     * intensity change between calls.
     */
    val ixviVel: LutGpuImageFilter by lazy { LutGpuImageFilter() }

    /**
     * Stores the template first, so both branches see it. With no background-removed image yet,
     * removal is started in lifecycleScope, which is cancelled when the activity is destroyed.
     * With an image, the layer editor opens immediately.
     */
    fun onTemplateSelected(template: Template) {
        viewModel.setTemplate(template)
        if (viewModel.editorStateFlow.value.removedImageData == null) {
            lifecycleScope.launch { launchRemoveBackground(this@MainEditorActivity) }
        } else {
            openLayerEditor()
        }
    }

    fun openLayerEditor() {
        // Returns silently while either the template or the removed image is still missing, so an
        // early call does nothing.
        val cur = viewModel.editorStateFlow.value.template ?: return
        val img = viewModel.editorStateFlow.value.removedImageData ?: return
        // The copy keeps every other template field and replaces only the background with one
        // built from the removed image.
        val finalTemplate = cur.copy(background = AdjustmentUtil.buildBackground(img, cur))
        val intent = Intent(this, LayerEditorActivity::class.java)
            .putExtra("data", finalTemplate)
            .putExtra("ARG_BACKGROUND_SELECTED", false)
            .putExtra("ARG_BACKGROUND_STOCK_OPEN", false)
        layerEditorResult.launch(intent)
    }

    /**
     * Routes a service id to its view-model job. "remove_text" and "remove_wire" start work only
     * while their erase state is IDLE, so repeated taps during a run start nothing new. Any other
     * id goes to ApplyServiceCoroutine in viewModelScope, which outlives this activity's
     * recreation.
     */
    fun onServiceSelected(service: String) {
        val vm = viewModel
        vm.setService(service)
        val removeText = service == "remove_text"
        val wire = service == "remove_wire"
        val idle = EraseStatus.IDLE
        val stateFlow = vm.templateState

        if (removeText) {
            analytics.AnalyticsProvider.getInstance().logEvent("REMOVE_OBJECT_AUTOAI_TEXT_LAUNCH", Bundle())
            if (stateFlow.value.textEraseState == idle) vm.viewModelScope.launch { scanTextSuggestions(vm) }
        } else if (wire) {
            analytics.AnalyticsProvider.getInstance().logEvent("REMOVE_OBJECT_AUTOAI_WIRE_LAUNCH", Bundle())
            if (stateFlow.value.wireEraseState == idle) {
                // When isWatermarkEnabled returns false, the state is flagged with hasError
                // instead of running the wire reset.
                if (!AppUtils.isWatermarkEnabled(vm.context)) {
                    // A compare-and-set loop, as in MutableStateFlow.update: if another writer
                    // replaced the value between the read and the write, it rereads and retries,
                    // so that update is not lost.
                    while (true) { val prev = stateFlow.value; if (stateFlow.compareAndSet(prev, prev.copy(hasError = true))) break }
                } else { vm.viewModelScope.launch(block = ResetWireEraseCoroutine(vm, null)) }
            }
        } else { vm.viewModelScope.launch(block = ApplyServiceCoroutine(vm, service, null)) }
    }

    /**
     * A null service is ignored. A limited service shows the info dialog and resets state without
     * switching tabs. The five tab ids switch tabs, and every other id selects the first tab, runs
     * the service and scrolls the tools list to it.
     */
    fun onServiceClicked(service: Service?) {
        if (service == null) {
            return
        }
        val vm = viewModel
        val id = service.service
        if (vm.isServiceLimited(id)) {
            val fm: FragmentManager = supportFragmentManager
            val dialog = InfoDialogFragment()
            dialog.arguments = com.bumptech.glide.c_2.h(Pair("service", "editor_preview"), Pair("media_type", "photo"))
            dialog.show(fm, null)
            viewModel.resetState()
            return
        }
        viewModel.resetState()
        val tab = when (id) {
            "adjust" -> EditorTab.ADJUST
            "add_text" -> EditorTab.TEXT
            "filters" -> EditorTab.FILTERS
            "assistant" -> EditorTab.ASSISTANT
            "stickers" -> EditorTab.STICKERS
            else -> null
        }
        // The index is the tab's position in EditorTab.entries.
        val tabIndex = if (tab != null) EditorTab.entries.indexOf(tab) else null
        if (tabIndex != null) {
            lifecycleScope.launch(block = SelectTabCoroutine(this, tabIndex, null))
            return
        }
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0), true)
        onServiceSelected(id)
        // Scroll the tools menu to the chosen service
        val menuView: EditorMenuView = binding.menuView
        // indexOfFirst gives -1 when the id is not in the menu's list, and then no scroll happens.
        val position = menuView.allToolsController.services.indexOfFirst { it.service == id }
        if (position != -1) {
            (menuView.binding.allTools as EpoxyRecyclerView).smoothScrollToPosition(position)
        }
    }

    /**
     * The slider panel and filter overlay are shown only when preview is active and the selected
     * tab is FILTERS. For example, active=true on the ADJUST tab hides both.
     */
    fun updatePreviewMode(active: Boolean) {
        if (active) {
            isPreviewHintPending = false
        }
        // The tab bar's selected position is used directly as an index into EditorTab.entries.
        val selectedTab = EditorTab.entries[binding.tabLayout.selectedTabPosition]
        val filtersSelected = selectedTab == EditorTab.FILTERS
        binding.sliderPanel.visibility = if (active && filtersSelected) View.VISIBLE else View.GONE
        binding.filterOverlay.visibility = if (active && filtersSelected) View.VISIBLE else View.GONE
        if (active) {
            findViewById<View>(R.id.watermark_container)?.visibility = View.GONE
        } else {
            // Outside preview, the watermark is visible only when watermarkState is true and the
            // state does not report it removed. For example, true and not removed gives VISIBLE,
            // and false gives GONE whatever the image state.
            findViewById<View>(R.id.watermark_container)?.visibility =
                if (!(viewModel.watermarkState.value as Boolean) || viewModel.editorStateFlow.value.isWatermarkRemoved()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Previews the applied LUT filter and the adjustments that differ from their defaults on the
     * canvas (the adjust menu's list changed, or a filter was applied).
     */
    suspend fun refreshPreviewItems() {
        // The LUT filter is added before the adjustments, so the group applies it first and the
        // adjustments work on its output.
        val filters = mutableListOf<jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter>()
        val filterState = viewModel.editorStateFlow.value.filterState
        val lutItem = filterState?.filterItem
        if (lutItem != null) {
            // Loading the LUT bitmap from lutUrl goes through bitmapUtils; this call is why the
            // function suspends.
            ixviVel.setBitmap(viewModel.bitmapUtils.loadImageRequest(lutItem.lutUrl))
            // filterValue is scaled from 0–100 to 0–1. For example, 75 gives intensity 0.75.
            ixviVel.setIntensity(filterState.filterValue / 100f)
            filters.add(ixviVel)
        }
        // Only sliders moved away from their default add their GPU filter, so untouched
        // adjustments cost nothing.
        binding.menuView.getMenuAdjust().adjust.filter { it.value != it.defaultValue }.forEach { filters.add(it.source) }
        // Passing null when nothing applies clears any filter that an earlier call left on the
        // canvas.
        binding.canvasView.setGpuImageFilter(if (filters.isEmpty()) null else jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup(filters))
    }

    override fun onCreate(bundle: Bundle?) {
        // Stop right away when the app integrity check fails
        if (!IntegrityChecker.verify(this)) {
            System.exit(0)
            finish()
            return
        }
        // super.onCreate runs only after the integrity check passes.
        super.onCreate(bundle)
        val topAppBar: EditorTopAppBar = binding.topAppBar
        val tabLayout: EditorTabLayout = binding.tabLayout
        InsetsUtils.applyTopInsets(topAppBar)
        InsetsUtils.applyBottomInsets(tabLayout)
        setContentView(binding.root)
        binding.topAppBar.onClicksListener = EditorActionListener(this)
        binding.menuView.setSelectedTab(EditorTab.TOOLS)
        val menuView: EditorMenuView = binding.menuView
        menuView.setCallbacks(EditorActionListener(this))
        menuView.setTextMenuCallbacks(EditorCallbacks(this))
        binding.menuView.getMenuAdjust().adjustListener = EditorActionListener(this)
        binding.menuView.getMenuAssistant().setCallbacks(EditorCallbacks(this))

        // The assistant tab is only shown when the assistant service is available
        val serviceIds = AppConfig.getServices().map { it.service }
        val editorTabs: List<EditorTab> = if (serviceIds.contains("assistant")) {
            EditorTab.entries
        } else {
            EditorTab.entries.filter { it != EditorTab.ASSISTANT }
        }
        // Tabs are built from editorTabs, so tab positions follow the filtered list rather than
        // EditorTab.entries.
        binding.tabLayout.setTabsWithIcons(editorTabs.map { Pair(getString(it.titleRes), it.iconRes) })
        val defaultTab = EditorTab.TOOLS
        // Tab 1 is selected first. Then the tab matching the intent's "service" extra is selected,
        // and the callback registered in between sees that change. For example, "filters" selects
        // the position of FILTERS in editorTabs.
        binding.tabLayout.getTabAt(1)?.select()
        // The callback receives the same filtered list, so a tab position maps back to the right
        // EditorTab.
        binding.tabLayout.setOnTabSelectedCallback(TabSelectedCallback(editorTabs, this))
        val initialTab = when (intent.getStringExtra("service")) {
            "assistant" -> EditorTab.ASSISTANT
            "filters" -> EditorTab.FILTERS
            else -> defaultTab
        }
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(editorTabs.indexOf(initialTab)), true)

        val imageLoader = coil.Coil.imageLoader(this)
        val request = coil.request.ImageRequest.Builder(this)
        request.data(viewModel.editorStateFlow.value.uri)
        val canvasView: EditorCanvasView = binding.canvasView
        // The request is sized to the canvas view, with its padding subtracted.
        request.size(coil.size.ViewSizeResolver(canvasView, true))
        imageLoader.enqueue(request.build())

        // Setup that follows opening runs in lifecycleScope and is cancelled with the activity.
        lifecycleScope.launch { EditorOpenCoroutine(this@MainEditorActivity).run() }
        binding.touchArea.setOnTouchListener(com.google.android.material.textfield.g_2(this, 7))
        binding.actionButton.setOnClickListener(EditorClickListener(this, 0))
        // Assigns the lateinit popupController, anchored at the top of popupContainer.
        popupController = PopupController(
            binding.popupContainer, SharedLambda(29), PopupPosition.TOP, true,
            EditorAction(this, 0), lifecycleScope, true
        )
        binding.sliderPanel.addOnChangeListener(PanelChangeListener(this, 5))
        binding.sliderPanel.addOnSliderTouchListener(PanelActionListener(this, 3))
        binding.canvasView.setGraphicListener(EditorCallbacks(this))
        // Each observer is registered once here, in this order. Events below are handed
        // Lifecycle.State.CREATED, while the rest go through launchWhenStarted.
        AppUtils.launchWhenStarted(this, FirstStateObserver(this, null))
        AppUtils.launchWhenStarted(this, SecondStateObserver(this, null))
        AppUtils.launchWhenStarted(this, ThirdStateObserver(this, null))
        AppUtils.launchWhenStarted(this, FourthStateObserver(this, null))
        AppUtils.launchWhenStarted(this, FifthStateObserver(this, null))
        AppUtils.launchWhenStarted(this, SixthStateObserver(this, null))
        com.bumptech.glide.f_2.K(viewModel.events, this, Lifecycle.State.CREATED, EditorEventCollector(this, 0))
        AppUtils.launchWhenStarted(this, SeventhStateObserver(this, null))
        AppUtils.launchWhenStarted(this, EighthStateObserver(this, null))
        AppUtils.launchWhenStarted(this, NinthStateObserver(this, null))
        AppUtils.launchWhenStarted(this, TenthStateObserver(this, null))
        AppUtils.launchWhenStarted(this, EleventhStateObserver(this, null))
        AppUtils.launchWhenStarted(this, TwelfthStateObserver(this, null))
        AppUtils.launchWhenStarted(this, ThirteenthStateObserver(this, null))
        AppUtils.launchWhenStarted(this) { app.editor.background.MenuTemplateListCollector(this@MainEditorActivity)() }
        AppUtils.launchWhenStarted(this) { app.editor.background.AdjustMenuCollector(this@MainEditorActivity)() }
        analytics.AnalyticsProvider.getInstance().logEvent("PREVIEW_LAUNCH", Bundle())
    }

    override fun onResume() {
        // View-model state is reset on every resume, including returns from the layer editor, text
        // input or a dialog.
        super.onResume(); viewModel.resetState()
    }

    companion object {
        const val INITIAL_TAB_INDEX: Int = 0

        /**
         * Opens the editor on [uri] for [service] (written from its callers, the image picker's router
         * and the home's shared-image handler): the view model reads "uri" and "service" from the
         * extras, the screen its first tab from "service"; [isSampleImage] marks a suggested sample.
         */
        @JvmStatic
        fun openEditor(activity: android.app.Activity, uri: android.net.Uri, service: String, isSampleImage: Boolean) {
            val intent = Intent(activity, MainEditorActivity::class.java)
                .putExtra("uri", uri)
                .putExtra("service", service)
                .putExtra(strings.keys.IntentKeys.PICKER_EXTRA_KEY, isSampleImage)
            activity.startActivity(intent)
        }

        /** [openEditor] under the name HandleIncomingIntent calls it by. */
        @JvmStatic
        fun start(activity: android.app.Activity, uri: android.net.Uri, service: String, isSampleImage: Boolean) =
            openEditor(activity, uri, service, isSampleImage)

        /**
         * Shows the pro-filter dialog. Its result listener is registered under the same
         * "pro_preset_dialog" key used as the tag, and the activity is its lifecycle owner, so
         * results arrive only while the activity is active. The two EditorAction choices are
         * passed to ColorItemAction.
         */
        @JvmStatic
        fun showProPresetDialog(activity: MainEditorActivity) {
            val fm: FragmentManager = activity.supportFragmentManager
            val pk = activity.getString(R.string.pro_preset_popup_title_pro_filter)
            val onFirstChoice = EditorAction(activity, 2)
            val onSecondChoice = EditorAction(activity, 3)
            fm.setFragmentResultListener("pro_preset_dialog", activity, ColorItemAction(17, onFirstChoice, onSecondChoice))
            val dialog = ModelDialog(); dialog.arguments = Bundle().apply { putString("title", pk) }; dialog.show(fm, "pro_preset_dialog")
        }

        @JvmStatic
        fun startTextInput(activity: MainEditorActivity, text: String, textStyle: EditorTextStyle, tabPosition: Int) {
            // The text, its style and the tab position travel as extras, and the edited result
            // comes back through textInputLauncher.
            val intent = Intent(activity, EditorTextInputActivity::class.java).apply { putExtra("text_value", text); putExtra("text_style", textStyle); putExtra("tab_position", tabPosition) }
            activity.textInputLauncher.launch(intent)
        }
    }
}
