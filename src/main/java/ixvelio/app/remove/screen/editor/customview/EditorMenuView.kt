/*
 * Hosts the editor's bottom menu: one inflated layout holding two service rows and six sub-menus,
 * with setSelectedTab showing only the panel for the chosen tab. Clicks from both service rows and
 * requests from the template, filter and sticker menus are passed on to the single listener set by
 * setCallbacks, so they are dropped until it is set. The setters for services, limit and selection
 * feed the two ServicesEpoxyController instances, and the shared setters update both rows so they
 * stay in step.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import editor.EditorTab
import app.model.SnapService as Service
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.ScrollCenterLayoutManager
import ixvelio.app.remove.databinding.EditorPreviewMenuToolsViewBinding
import app.editor.background.EditorPreviewActions

class EditorMenuView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding: EditorPreviewMenuToolsViewBinding
    val allToolsController: ServicesEpoxyController
    private val portraitToolsController: ServicesEpoxyController

    init {
        // Inflates straight into this FrameLayout, so bind(this) finds the menu views among its
        // children.
        LayoutInflater.from(context).inflate(R.layout.editor_preview_menu_tools_view, this)
        binding = EditorPreviewMenuToolsViewBinding.bind(this)
        allToolsController = ServicesEpoxyController()
        portraitToolsController = ServicesEpoxyController()

        with(binding.allTools) {
            layoutManager = ScrollCenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The listener is read when a click arrives, not captured here, so setCallbacks may be
            // called after construction.
            allToolsController.callbacks = object : ServicesEpoxyController.Callbacks {
                override fun onServiceClick(service: Service) {
                    callbacks?.onServiceClick(service)
                }
            }
            setController(allToolsController)
        }
        with(binding.portraitTools) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            portraitToolsController.callbacks = object : ServicesEpoxyController.Callbacks {
                override fun onServiceClick(service: Service) {
                    callbacks?.onServiceClick(service)
                }
            }
            setController(portraitToolsController)
        }

        // The template menu's requests go to the screen's listener when it answers them.
        binding.menuTemplate.callbacks = object : AiArtResult {
            // Each request is forwarded only if the listener also implements AiArtResult;
            // otherwise it is silently dropped.
            override fun revertTemplate() { (callbacks as? AiArtResult)?.revertTemplate() }
            override fun openTemplateMenu() { (callbacks as? AiArtResult)?.openTemplateMenu() }
            override fun fetchTemplates() { (callbacks as? AiArtResult)?.fetchTemplates() }
            override fun setTemplate(template: ixvelio.app.remove.melvovan.data.template.Template?) { (callbacks as? AiArtResult)?.setTemplate(template) }
        }
        // Unlike the template menu, this uses a plain cast. A set listener that does not implement
        // EditorPreviewActions throws ClassCastException on the first filter pick, while a null
        // listener simply drops it.
        binding.menuFilter.callbacks = { item, _ -> (actionListener as EditorPreviewActions?)?.applyFilter(item) }

        binding.menuSticker.setStickerListener(EditorPreviewActionHandler(this))
    }

    //region menus
    fun getMenuTemplate() = binding.menuTemplate
    fun getMenuFilter() = binding.menuFilter
    fun getMenuAdjust() = binding.menuAdjust
    fun getMenuSticker() = binding.menuSticker
    fun getMenuText() = binding.menuAddText
    fun getMenuAssistant() = binding.menuAssistant

    fun setAllTools(services: List<Service>) {
        allToolsController.services = services
    }

    fun setCallbacks(callbacks: EditorMenuCallbacks) {
        this.callbacks = callbacks
    }

    fun setPortraitTools(services: List<Service>) {
        portraitToolsController.services = services
    }

    fun setReachLimit(reachLimit: Boolean) {
        // Applied to both rows so the limit badge matches whichever row is shown.
        allToolsController.reachLimit = reachLimit
        portraitToolsController.reachLimit = reachLimit
    }

    fun setSelectedService(service: String?) {
        allToolsController.selectedService = service
        portraitToolsController.selectedService = service
    }

    fun setSelectedTab(tab: EditorTab) {
        // Exactly one panel is visible for each of these eight tabs; any other tab value hides all
        // of them.
        binding.allTools.isVisible = (tab == EditorTab.TOOLS)
        binding.portraitTools.isVisible = (tab == EditorTab.PORTRAIT)
        binding.menuTemplate.isVisible = (tab == EditorTab.TEMPLATES)
        binding.menuFilter.isVisible = (tab == EditorTab.FILTERS)
        binding.menuAdjust.isVisible = (tab == EditorTab.ADJUST)
        binding.menuSticker.isVisible = (tab == EditorTab.STICKERS)
        binding.menuAddText.isVisible = (tab == EditorTab.TEXT)
        binding.menuAssistant.isVisible = (tab == EditorTab.ASSISTANT)
    }

    fun setTextMenuCallbacks(callbacks: AddTextMenuCallbacks) {
        binding.menuAddText.callbacks = callbacks
    }

    /**
     * Its initializer runs after the init block, so anything stored here during init would be
     * reset to null. The forwarding objects above read it only when events arrive.
     */
    private var callbacks: EditorMenuCallbacks? = null

    /** The screen's listener, as the sub-menus reach it. */
    val actionListener: EditorMenuCallbacks?
        get() = callbacks

    /** The screen's listener, as EditorMenuServiceListener reaches it. */
    val listener: EditorMenuCallbacks?
        get() = callbacks
}
