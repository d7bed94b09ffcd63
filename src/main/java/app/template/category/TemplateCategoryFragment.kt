/*
 * Shows the templates of one category, read from keyed config, in a two-column grid and reports
 * the result back to the calling activity. onCreate first puts the passed category into the view
 * model's category state, then fetches the full category from the repository and replaces that
 * state on success. observeData collects categorySource and hands the first category's items to
 * the controller. The back button calls onPostInit, which returns the fetched category only when
 * it holds more items than the original, then finishes the activity. The grid layout and the
 * controller both depend on whether isWhiteSection is true for the category.
 */
package app.template.category

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.remove.viewmodel.EditorViewModel
import app.melvovan.home.BaseController
import app.melvovan.home.BaseTemplateFragment
import databinding.FragmentTemplateCategoryBinding as ButtonAction
import app.background.type.BackgroundType
import app.background.type.NamedValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.screen.home.category.TemplateCategoryItemController
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import tracking.log
import tracking.tracker
import util.dpToPx
import app.async.booleanOrFalse
import app.ui.helpers.ComposeHelpers.Companion.isWhiteSection
import app.extensions.createKeyedConfig
import ui.click
import ui.collectWithLifecycle as collectIn

class TemplateCategoryFragment : BaseTemplateFragment() {

    /**
     * The same instance backs both the viewModel and the getHomeViewModel overrides, so the base
     * class and this fragment share one state.
     */
    private val templateViewModel: TemplateCategoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        createViewModel(TemplateCategoryViewModel::class.java)
    }

    override val viewModel: EditorViewModel get() {
        return templateViewModel
    }

    override fun getHomeViewModel(): BaseController {
        return templateViewModel
    }

    /**
     * Assigned in onCreateView, so any use before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ButtonAction

    override fun observeData() {
        super.observeData()
        templateViewModel.categorySource.collectIn(viewLifecycleOwner) { categories ->
            showTemplates(categories)
        }
    }

    override fun handleIncomingIntent(intent: Intent?) {
        // A null intent or a missing "uri" extra yields null, and then the method does nothing.
        val uri = intent?.getParcelableExtra<Uri>("uri")
        if (uri != null){
            activity?.let {
                val bundle = Intent()
                bundle.putExtra("uri", uri)
                bundle.putExtra("service", "remove_background")
                it.setResult(Activity.RESULT_OK, bundle)
            }
            // finish comes after setResult, so the caller gets the uri together with the
            // "remove_background" service tag.
            activity?.finish()
        }
    }
    val analytics: NamedValue = BackgroundType.SELECT
    companion object

    /**
     * Both delegates yield null when nothing is stored under their key.
     */
    private val rmbg: RemovedImageData? by createKeyedConfig<RemovedImageData>("KEY_IMAGE")
    private val selectedCategory: MelvoVanHomeTemplateCategory? by createKeyedConfig<MelvoVanHomeTemplateCategory>("KEY_CATEGORY")
    override fun showTemplates(categories: List<MelvoVanHomeTemplateCategory>) {
        // When rmbg is present the categories are first passed through applyToCategories, and only
        // the first resulting category is shown. For example, two categories whose first one has 5
        // items give 5 cells. An empty list or null items give an empty grid.
        controller.items = (rmbg?.let { it1 -> it1.applyToCategories(categories) } ?: categories).firstOrNull()?.items?: listOf()
    }

    // Returns the loaded category to the caller when it holds more templates than the one passed in
    override fun onPostInit() {
        val oldCategory = getCategory()
        val newCategory = templateViewModel.categorySource.value.firstOrNull()
        // Null items count as size 0. An original with 4 items and a fetched category with 10 sets
        // the result, while equal sizes set none, and the activity finishes in both cases.
        if (newCategory != null && oldCategory != null && (newCategory.items?: listOf()).size > (oldCategory.items ?: listOf()).size) {
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtras(bundleOf("data" to newCategory)))
        }
        requireActivity().finish()
    }

    /**
     * Built on first access with the white-section flag, and a missing category gives false.
     */
    private val controller by lazy {
        TemplateCategoryItemController(getCategory()?.let { isWhiteSection(it) }.booleanOrFalse())
    }

    fun getCategory(): MelvoVanHomeTemplateCategory? {
        return selectedCategory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no category in config nothing is loaded and the state is left untouched.
        getCategory()?.let { category ->
            templateViewModel.viewModelScope.launch {
                val categoryId = category.id
                // Seeding the state with the passed category gives the screen content before the
                // network reply arrives.
                templateViewModel.categoriesState.update {
                    listOf(category)
                }
                templateViewModel.setLoading(false)
                val response = templateViewModel.repository.fetchCategory(categoryId)
                when (response) {
                    is CustomResult.Success<MelvoVanHomeCategoryResponse> -> {
                        templateViewModel.categoriesState.update {
                            // A success whose data is null clears the list. The error branch keeps
                            // the seeded category.
                            response.data.data ?: listOf()
                        }
                    }

                    is CustomResult.Error -> {
                    }
                }
                // Runs after either outcome, so finishRefresh is called 200 ms after the fetch
                // returns.
                delay(200)
                templateViewModel.finishRefresh()
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = ButtonAction.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter and the view pool are released before super, while binding still refers to
        // the view being destroyed.
        binding.recyclerView.setAdapter(null)
        binding.recyclerView.recycledViewPool.clear()
        binding.recyclerView.setRecycledViewPool(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.click {
            onPostInit()
        }

        // A missing category gives an empty title.
        binding.titleView.text = getCategory()?.titleName.orEmpty()
        analytics.tracker().log()
    }

    override fun setupBackPress() {
        super.setupBackPress()
        // Uses the same condition as the controller, so the layout and the item style agree.
        if (getCategory()?.let { isWhiteSection(it) }.booleanOrFalse()) {
            binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.recyclerView.setItemSpacingDp(12)

            // The right padding is 4dp here against 16dp in the plain grid, and the horizontal
            // divider decoration adds spacing on top of it.
            binding.recyclerView.setPadding(16f.dpToPx(),
                binding.recyclerView.paddingTop,
                4f.dpToPx(),
                16f.dpToPx()
            )
            binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal_12dp)!!)
            })
        } else {
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            binding.recyclerView.setItemSpacingDp(12)
            binding.recyclerView.setPadding(16f.dpToPx(),
                binding.recyclerView.paddingTop,
                16f.dpToPx(),
                16f.dpToPx()
            )
        }
        controller.callback = DispatchLambda(this, 0)
        // The controller gets its callback before it is attached, so the items it binds already
        // have a callback set.
        binding.recyclerView.setController(controller)
    }
}
