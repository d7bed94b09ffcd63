/*
 * Shows two Epoxy lists, aspect ratios and collage templates, plus loading and error panels for
 * the templates. The ratio list is filled once with every ratio entry at construction, while the
 * template list is filled only when setTemplateUiState receives a success state. Ratio clicks go
 * to a LayoutMenuPresenter and template clicks to a LayoutMenuController, each built around this
 * view; the retry button reports to callbacks.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.collage.ErrorState2
import app.collage.TemplatesLoading as LoadingState
import app.collage.SuccessState
import app.collage.TemplatesSuccess
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButton
import ixvelio.app.remove.databinding.PhotoCollageLayoutMenuViewBinding as CollageLayoutItemBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import viewbinding.ViewFinder

class LayoutMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val ratioEpoxyController by lazy { MineBexRatioEpoxyController() }

    private val layoutEpoxyController by lazy { MineBexLayoutEpoxyController() }

    private val binding: CollageLayoutItemBinding

    var callbacks: LayoutItemCallbacks? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.photo_collage_layout_menu_view, this)

        // Names the missing view by its resource name, so a layout lacking any of the six views
        // fails here rather than on first use.
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val rvLayout = ViewFinder.findChildViewById(R.id.rv_layout, this) as EpoxyRecyclerView?
            ?: throw missingView(R.id.rv_layout)
        val rvRatio = ViewFinder.findChildViewById(R.id.rv_ratio, this) as EpoxyRecyclerView?
            ?: throw missingView(R.id.rv_ratio)
        val templatesError = ViewFinder.findChildViewById(R.id.templates_error, this) as LinearLayout?
            ?: throw missingView(R.id.templates_error)
        val retryButton = ViewFinder.findChildViewById(R.id.templates_error_retry, this) as MaterialButton?
            ?: throw missingView(R.id.templates_error_retry)
        val templatesLayout = ViewFinder.findChildViewById(R.id.templates_layout, this) as FrameLayout?
            ?: throw missingView(R.id.templates_layout)
        val templatesLoading = ViewFinder.findChildViewById(R.id.templates_loading, this) as LinearLayout?
            ?: throw missingView(R.id.templates_loading)

        binding = CollageLayoutItemBinding(
            this,
            rvLayout,
            rvRatio,
            templatesError,
            retryButton,
            templatesLayout,
            templatesLoading,
        )

        orientation = VERTICAL

        rvRatio.apply {
            // The callback is set before the controller is attached; each setter on these
            // controllers requests a model rebuild.
            ratioEpoxyController.callback = LayoutMenuPresenter(this@LayoutMenuView)
            setItemSpacingDp(12)
            setController(ratioEpoxyController)
            // Assigned last, so the first build already has a callback; no ratio is highlighted
            // until setSelectedRatioItem is called.
            ratioEpoxyController.items = MineBexRatioItem.entries
        }

        rvLayout.apply {
            // Template clicks are routed through this object, not through the callbacks property.
            layoutEpoxyController.callbacks = LayoutMenuController(this@LayoutMenuView)
            setItemSpacingDp(12)
            setController(layoutEpoxyController)
        }
        // Does nothing while callbacks is null.
        retryButton.setOnClickListener {
            callbacks?.onRetryTemplates()
        }
    }

    private fun setTemplates(value: List<Template>) {
        layoutEpoxyController.templates = value
    }

    /**
     * Updates both lists, the ratio highlight and the direction every template cell is drawn with,
     * so each controller requests its own rebuild.
     */
    fun setSelectedRatioItem(item: MineBexRatioItem) {
        ratioEpoxyController.selectedItem = item
        layoutEpoxyController.direction = item.direction
    }

    fun setSelectedTemplate(template: Template?) {
        layoutEpoxyController.selectedTemplate = template
    }

    /**
     * Each branch shows exactly one of the error panel, the loading panel or the template list. In
     * the error and loading states, templates set earlier stay in the controller and are only
     * hidden. A state matching none of the three branches changes nothing.
     */
    fun setTemplateUiState(uiState: SuccessState) {
        when (uiState) {
            is ErrorState2 -> {
                (binding.templatesError as LinearLayout).visibility = View.VISIBLE
                (binding.templatesLoading as LinearLayout).visibility = View.GONE
                (binding.rvLayout as EpoxyRecyclerView).visibility = View.GONE
            }

            LoadingState -> {
                (binding.templatesError as LinearLayout).visibility = View.GONE
                (binding.templatesLoading as LinearLayout).visibility = View.VISIBLE
                (binding.rvLayout as EpoxyRecyclerView).visibility = View.GONE
            }

            is TemplatesSuccess -> {
                (binding.templatesError as LinearLayout).visibility = View.GONE
                (binding.templatesLoading as LinearLayout).visibility = View.GONE
                (binding.rvLayout as EpoxyRecyclerView).visibility = View.VISIBLE
                // Only this branch replaces the templates shown.
                setTemplates(uiState.templates)
            }
        }
    }
}
