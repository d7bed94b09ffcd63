/*
 * The graphics page of the insert-layer sheet. It supplies BaseGraphicFragment with a category
 * controller, a graphics controller and their two recyclers, and the base class wires them
 * together and keeps them in sync. observeState passes each list from the view model's stateFlow
 * to the graphics grid, and starts the graphics load when the view model is not already
 * refreshing. A tapped graphic goes to the activity-wide GraphicSelectionViewModel rather than to
 * this page's own view model.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.f_2
import databinding.EditorSubMenuGraphicFragmentBinding
import insertlayer.GraphicSelectionViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexLayoutProvider

/**
 * The graphics page of the insert-layer sheet: the graphic categories over the grid of graphics;
 * a graphic tapped is handed to the sheet as its result. Written from its callers.
 */
class GraphicFragment : BaseGraphicFragment<ImageGraphicCategory, ImageGraphicShape>() {

    /**
     * Set in onCreateView. The recycler getters read it, so they work only after the view has been
     * created.
     */
    lateinit var binding: EditorSubMenuGraphicFragmentBinding

    override val viewModel: GraphicCategoryController by viewModel()

    /**
     * Scoped to the activity, so other screens of the same activity share this instance and can
     * see the selection.
     */
    private val graphicViewModel: GraphicSelectionViewModel by activityViewModel()

    /**
     * Created on first use and then kept for the fragment's lifetime, so the same controller
     * survives when the view is rebuilt.
     */
    private val graphicCategoryController: GraphicCategoryEpoxyController by lazy {
        MineBexLayoutProvider(9).invoke() as GraphicCategoryEpoxyController
    }

    private val graphicController: GraphicEpoxyController by lazy {
        MineBexLayoutProvider(10).invoke() as GraphicEpoxyController
    }

    override fun getCategoryController(): BaseListEpoxyController<ImageGraphicCategory> = graphicCategoryController

    override fun getCategoryRecycler(): EpoxyRecyclerView = binding.rcvCategory

    override fun getItemController(): BaseListEpoxyController<ImageGraphicShape> = graphicController

    override fun getItemRecycler(): EpoxyRecyclerView = binding.rcvList

    override fun onItemClicked(item: ImageGraphicShape) {
        graphicViewModel.shapeSelection.select(item)
    }

    override fun observeState() {
        super.observeState()
        @Suppress("UNCHECKED_CAST")
        f_2.L(viewModel.stateFlow, viewLifecycleOwner) { graphicController.items = it as List<ImageGraphicShape> }
        // Skips the load while one is already in progress, so calling observeState again does not
        // start a second one. The launch uses the view model's scope, which outlives the
        // fragment's view.
        if (!viewModel.refreshing) {
            viewModel.viewModelScope.launch { ApplyGraphicsResultLambda(viewModel).invoke() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent, so the container's layout parameters are not applied here;
        // the fragment manager attaches the returned root itself.
        binding = EditorSubMenuGraphicFragmentBinding.inflate(inflater, null, false)
        return binding.root
    }
}
