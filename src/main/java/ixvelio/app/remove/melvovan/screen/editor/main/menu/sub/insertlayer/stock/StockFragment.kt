/*
 * Shows a stock photo picker inside the insert-layer sheet, with a list of collections and a list
 * of photos for a search or an opened collection. The fragment's own controller supplies both
 * lists as flows. An activity-scoped view model shared with the sheet carries selection events,
 * back events and the open collection's title. observeState pushes each list into its list
 * controller and switches which list is visible, and setupBackPress wires the lists and the search
 * box. A picked photo is emitted as an event that this fragment observes, hands to the parent
 * sheet, and then dismisses the sheet.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.callback.BaseFragment
import com.bumptech.glide.f_2
import insertlayer.GraphicSelectionViewModel
import kotlinx.coroutines.flow.drop
import insertlayer.InsertLayerSheet as InsertLayerFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.databinding.EditorSubMenuStockFragmentBinding
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem

class StockFragment : BaseFragment() {
    lateinit var binding: EditorSubMenuStockFragmentBinding

    override val viewModel: StockCategoryController by viewModel()
    val photoViewModel: GraphicSelectionViewModel by activityViewModel()

    /**
     * Clicking a collection publishes its title (empty when null) and asks the controller for that
     * collection's photos by id.
     */
    val collectionController: StockCollectionController by lazy { StockCollectionController().apply { callback = { photoViewModel.collectionTitle.value = it.title.orEmpty(); viewModel.loadMorePhotos(it.id) } } }
    /**
     * tryEmit does not suspend; the event returns through the photoEvents observer to
     * onPhotoEvent.
     */
    val photoController: StockPhotoController by lazy { StockPhotoController().apply { callback = { photoViewModel.photoEvents.tryEmit(StockPhotoSelected(it)) } } }

    override fun observeState() {
        super.observeState()

        f_2.L(viewModel.loadingState, viewLifecycleOwner) { collectionController.items = it as List<StockCollectionItem> }
        // drop(1) skips the first value this collector receives, so only later results replace the
        // photos and switch the view to the photo list.
        f_2.L(viewModel.resultsState.drop(1), viewLifecycleOwner) {
            photoController.items = it as List<StockPhotoItem>
            showCollections()
        }
        f_2.L(photoViewModel.photoEvents, viewLifecycleOwner, ::onPhotoEvent)
        // A photoState change only rebuilds the photo models; the items themselves stay the same.
        f_2.L(photoViewModel.photoState, viewLifecycleOwner) { photoController.requestModelBuild() }
        // A back event from the shared view model returns to the collection list.
        f_2.L(photoViewModel.backEvent, viewLifecycleOwner) { showSearchResults() }
    }

    /**
     * Besides registering back handling, this sets up both lists and the search box and starts on
     * the collection list.
     */
    override fun setupBackPress() {
        registerBackPress()
        binding.rcvCollection.setItemSpacingDp(8)
        binding.rcvCollection.setController(collectionController)
        binding.rcvPhoto.setController(photoController)

        with(binding.searchView) {
            // Typing switches to the photo list, and clearing the text returns to the collections.
            textChangeListener = { onQueryChanged(QueryChanged(it)) }
            performSearch = this@StockFragment::performSearch
        }
        showSearchResults()
    }

    fun showSearchResults() {
        binding.rcvCollection.isVisible = true
        binding.rcvPhoto.isVisible = false
        binding.searchView.isVisible = true
        photoViewModel.isCollectionOpened.tryEmit(false)
        photoViewModel.collectionTitle.value = ""
    }

    fun showCollections() {
        binding.rcvCollection.isVisible = false
        binding.rcvPhoto.isVisible = true
        // The search bar stays only while a query is typed
        binding.searchView.isVisible = binding.searchView.text.isNotBlank()
        // True only when the photo list shows with no query, meaning a collection was opened by a
        // click rather than by a search.
        photoViewModel.isCollectionOpened.tryEmit(binding.searchView.text.isBlank())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditorSubMenuStockFragmentBinding.inflate(inflater, null, false)
        return binding.root
    }

    private fun performSearch(query: String) {
        // An empty query returns to the collections without searching; a query of only spaces is
        // not empty, so it is still searched.
        query.takeIf { it.isNotEmpty() }?.let {
            viewModel.search(it)
        } ?: showSearchResults()
    }

    private fun onQueryChanged(event: QueryChangeEvent) {
        when (event) {
            is QueryChanged -> {
                if (event.query.isEmpty()) {
                    showSearchResults()
                } else {
                    showCollections()
                }
            }
        }
    }

    private fun onPhotoEvent(event: GraphicSelectionEvent) {
        // Other event types on the shared flow are ignored, and nothing happens if the parent is
        // not the insert-layer sheet.
        if (event !is StockPhotoSelected) return
        (parentFragment as? InsertLayerFragment)?.run { submitResult(event.photo); dismiss() }
    }

}
