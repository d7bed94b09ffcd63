/*
 * Shows template categories in one Epoxy list and all their templates as a single flat two-column
 * staggered list. A chosen template goes back to the hosting activity as a RESULT_OK extra, and
 * then the activity is finished. onCreate seeds the view model's categoryFlow and asks it to load.
 * onCreateView builds the binding that every later step reads. onViewCreated starts collecting UI
 * state. showTemplates fills both controllers and launches a CategorySelectionTask, which scrolls
 * to the remembered or first category through scrollToCategory.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.melvovan.home.BaseController
import app.melvovan.home.BaseTemplateFragment

import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator

import app.util3.Utils

import databinding.FragmentTemplateListBinding as Holder

import util.dpToPx

import app.background.type.BackgroundType
import app.background.type.NamedValue

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import tracking.log
import tracking.tracker

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.video.picker.PickerCallback
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.TemplateItemScrollListener

import insets.applyStatusBarInsets as setUp

import app.async.AppUtils

import app.remove.viewmodel.EditorViewModel
import ixvelio.app.remove.melvovan.screen.home.list.TemplateController2 as TemplateListViewModel

open class TemplateListFragment : BaseTemplateFragment() {

    lateinit var binding: Holder

    /**
     * Stored under the "selectedCategory" key and used only once: showTemplates clears it before
     * scrolling to that category.
     */
    var selectedCategoryId by Utils.createKeyedConfig<String?>("selectedCategory")
    /**
     * Stored list under the "categories" key. When it is present, onCreate pushes it into the view
     * model before loading.
     */
    private var categories by Utils.createKeyedConfig<List<MelvoVanHomeTemplateCategory>?>("categories")


    override val viewModel: TemplateListViewModel by viewModel()


    val categoryController: TemplateCategoryController by lazy {
        TemplateCategoryController()
    }

    val templateController: TemplateController by lazy {
        TemplateController()
    }


    val dispatcher: NamedValue = BackgroundType.TEMPLATE_LIST
    /**
     * Set to false by scrollToCategory while a programmatic scroll is in progress.
     * CategorySelectionTask sets it back to true one second after selecting.
     */
    var isScrollHandled = false
    var job: gq.g2_2? = null

    final override fun getHomeViewModel(): BaseController {
        return viewModel
    }

    /**
     * Finishes the hosting activity. The back button and openEditor both end here.
     */
    final override fun onPostInit() {
        requireActivity().finish()
    }

    /**
     * Reads binding, so this can only run after onCreateView has assigned it; otherwise the
     * lateinit access throws.
     */
    final override fun setupBackPress() {
        super.setupBackPress()
        categoryController.callback = HomeItemClickHandler(this, 1)
        binding.rcvCategory.setItemSpacingDp(8)
        binding.rcvCategory.setController(categoryController)
        val layout = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Two vertical spans with gap handling turned off, so the layout does not move items
        // around after they are placed.
        layout.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.rcvList.setLayoutManager(layout)
        binding.rcvList.setItemSpacingDp(12)
        // Left padding is 16 dp and right padding is 4 dp. The top padding is kept, and the bottom
        // becomes 16 dp.
        binding.rcvList.setPadding(
            16f.dpToPx(),
            binding.rcvList.paddingTop,
            4f.dpToPx(),
            16f.dpToPx()
        )
        binding.rcvList.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
                .also {
                    // The !! throws if the divider drawable cannot be loaded.
                    it.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal_12dp)!!)
                }
        )
        templateController.callback = HomeItemClickHandler(this, 0)
        binding.rcvList.setController(templateController)
        binding.rcvList.addOnScrollListener(TemplateItemScrollListener(this, 1))
        templateController.loadMoreCallback = PickerCallback(this, 2)
    }


    final override fun showTemplates(categories: List<MelvoVanHomeTemplateCategory>) {
        categoryController.items = categories

        // Example: if category A has two templates and category B has null items, the result is
        // two TemplateItems tagged with A's id. A null section becomes an empty name.
        templateController.items =
            categories
                .flatMap { category ->
                    (category.items ?: emptyList()).map { template ->
                        val categoryName = category.section ?: ""
                        TemplateItem(category.id, categoryName, template)
                    }
                }
        val selectedTemplate = selectedCategoryId
        // With no remembered id, the first category's id is used. That path only selects the first
        // entry, and with no categories nothing is launched.
        if (selectedTemplate == null) {
            categories.firstOrNull()?.id?.let {
                selectedCategoryId = null
                lifecycleScope.launch {
                    CategorySelectionTask(it, this@TemplateListFragment, categories).run()
                }
            }
        } else {
            selectedCategoryId = null
            lifecycleScope.launch {
                CategorySelectionTask(selectedTemplate, this@TemplateListFragment, categories).run()
            }
        }
    }

    /**
     * The template goes into the result extras under "selectedTemplate" before onPostInit finishes
     * the activity.
     */
    override fun openEditor(template: Template, enabled: Boolean, animated: Boolean) {
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().putExtras(bundleOf("selectedTemplate" to template))
        )
        onPostInit()
    }


    fun scrollToCategory(category: MelvoVanHomeTemplateCategory, indexOfCategory: Int) {
        isScrollHandled = false

        // This is the index of the currently selected category. It is 0 when nothing is selected
        // or the selection is not in items.
        val currentIndex =
            categoryController
                .selectedItem?.run {
                    categoryController.items.indexOf(this).takeIf {
                        it >= 0
                    }
                } ?: 0

        val tagSpanCount = (binding.rcvList.layoutManager as StaggeredGridLayoutManager).spanCount
        val list = templateController.items

        val end = list.indexOfLast { item -> item.category == category.id }
        // The category has no templates in the flat list, so there is no scroll. isScrollHandled
        // stays false until CategorySelectionTask sets it.
        if (end < 0) {
            return
        }
        val first = list.indexOfFirst { item -> item.category == category.id }
        if (first < 0) {
            return
        }
        // Example: a category spanning positions 10 to 19 with a span count of 2 gives middle 14
        // and a target index of 12, so a few rows before the middle.
        val middle = (first + end) / 2
        var index = middle - tagSpanCount
        if (index < 0) {
            index = 0
        }
        // Moving to a category next to the current one, or to the same one, scrolls smoothly. A
        // jump of two or more categories scrolls instantly.
        if (kotlin.math.abs(indexOfCategory - currentIndex) <= 1) {
            binding.rcvList.smoothScrollToPosition(index)
        } else {
            binding.rcvList.scrollToPosition(index)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        categories?.let {
            // The stored categories are pushed into the view model before loadTemplates runs.
            viewModel.categoryFlow.update { _ -> it }
        }

        viewModel.loadTemplates()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Looks up the five required children in order. The first one that is missing ends the
        // chain and makes the code throw, naming that view's resource.
        val view = inflater.inflate(R.layout.fragment_template_list, container, false)
        // Id of the next required child view, reported if it is missing
        var missingId = R.id.ibBack
        val ibBack = jg.f1_2.q(R.id.ibBack, view) as ImageButton?
        if (ibBack != null) {
            missingId = R.id.loading
            val loading = jg.f1_2.q(R.id.loading, view) as CircularProgressIndicator?
            if (loading != null) {
                missingId = R.id.rcv_category
                val rcvCategory = jg.f1_2.q(R.id.rcv_category, view) as EpoxyRecyclerView?
                if (rcvCategory != null) {
                    missingId = R.id.rcvList
                    val rcvList = jg.f1_2.q(R.id.rcvList, view) as EpoxyRecyclerView?
                    if (rcvList != null) {
                        missingId = R.id.toolbar
                        val toolbar = jg.f1_2.q(R.id.toolbar, view) as Toolbar?
                        if (toolbar != null) {
                            // Throws ClassCastException if the layout's root is not a
                            // ConstraintLayout.
                            val root = view as ConstraintLayout
                            binding = Holder(root, ibBack, loading, rcvCategory, rcvList, toolbar)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies status bar insets to the toolbar.
        binding.toolbar.setUp()
        // The back button is passed a block that finishes the activity through onPostInit.
        com.bumptech.glide.c_2.u(binding.ibBack) {
            onPostInit()
        }
        AppUtils.launchOnLifecycle(this) {
            // Collects view model UI state for as long as the lifecycle scope of
            // AppUtils.launchOnLifecycle allows.
            ViewStateCollector(this@TemplateListFragment).collect()
        }
        dispatcher.tracker().log()
    }


    companion object
}
