/*
 * Fragment that shows a category strip and an item list of image graphic shapes, handing two Epoxy
 * controllers and two recyclers to BaseGraphicFragment through its four getters. The
 * fragment-scoped view model's uiState is observed in observeState. A clicked shape is pushed into
 * the activity-scoped GraphicSelectionViewModel, so other screens of the same activity see the
 * selection. The binding is created in onCreateView, so the recycler getters work only after that
 * call.
 */
package app.ui.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyRecyclerView
import app.ui.collection.CollectionCategoryView as EditorViewModel
import insertlayer.GraphicSelectionViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.databinding.CollectionBinding
import ixvelio.app.remove.screen.picker.PickerViewActionHandler
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexLayoutProvider
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseGraphicFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class ImageGraphicCollectionFragment :
    BaseGraphicFragment<ImageGraphicCategory, ImageGraphicShape>() {

    private lateinit var binding: CollectionBinding

    override val viewModel: EditorViewModel by viewModel()

    /**
     * Activity-scoped, so the selection outlives this fragment and is shared with other fragments
     * of the same activity.
     */
    private val graphicViewModel: GraphicSelectionViewModel by activityViewModel()

    // The delegated private property's getter would clash with the override below on the JVM.
    @get:JvmName("categoryControllerLazy")
    private val categoryController: CollectionCategoryEpoxyController by lazy {
        MineBexLayoutProvider(26).invoke() as CollectionCategoryEpoxyController
    }

    /**
     * Each controller is created on first request and then reused for as long as this fragment
     * instance lives.
     */
    @get:JvmName("itemControllerLazy")
    private val itemController: CollectionEpoxyController by lazy {
        CollectionEpoxyController()
    }

    override fun getCategoryController(): BaseListEpoxyController<ImageGraphicCategory> =
        categoryController

    override fun getCategoryRecycler(): EpoxyRecyclerView =
        binding.rcvCategory

    override fun getItemController(): BaseListEpoxyController<ImageGraphicShape> =
        itemController

    override fun getItemRecycler(): EpoxyRecyclerView =
        binding.rcvList

    override fun onItemClicked(item: ImageGraphicShape) {
        graphicViewModel.shapeSelection.select(item)
        val lastPath = item.lastPath
        com.bumptech.glide.c_2.h("url" to lastPath)
    }

    override fun observeState() {
        // The base class's observers are registered first, then this fragment's own uiState
        // handling.
        super.observeState()
        com.bumptech.glide.f_2.L(viewModel.uiState, viewLifecycleOwner, PickerViewActionHandler(this, 8))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; the fragment framework attaches the returned root to the
        // container itself.
        binding = CollectionBinding.inflate(inflater)
        return binding.root
    }
}
