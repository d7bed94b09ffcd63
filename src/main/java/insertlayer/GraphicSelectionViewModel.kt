package insertlayer

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import app.image.BitmapUtils
import app.image.PlanRepository
import integrity.ApiService
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.GraphicSelectionEvent
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Shared by the insert/replace-layer sheet and its pages (gallery, stock, collection, graphics):
 * what each page picks becomes the sheet's one result, and the stock page's open collection drives
 * the sheet's title and back button. Written from its callers.
 */
class GraphicSelectionViewModel(
    private val bitmapUtils: BitmapUtils,
    private val planRepository: PlanRepository,
    private val context: Context,
    private val apiService: ApiService,
) : ViewModel() {

    /** Hands one picked item on to whoever collects it. */
    class Selection<T> {
        internal val picked = Channel<T>(Channel.BUFFERED)

        fun select(item: T) {
            picked.trySend(item)
        }
    }

    /** The tab shown. */
    val selectedSource = MutableStateFlow(InsertLayerSource.GALLERY)

    /** An image picked from the gallery or the camera. */
    val pickedUri = Channel<Uri>(Channel.BUFFERED)

    /** A shape picked from the collection page. */
    val shapeSelection = Selection<ImageGraphicShape>()

    /** Events of the stock page (a photo chosen). */
    val photoEvents = MutableSharedFlow<GraphicSelectionEvent>(extraBufferCapacity = 1)

    /** The stock photo chosen last; the stock page redraws its grid when it changes. */
    val photoState = MutableStateFlow<StockPhotoItem?>(null)

    /** The title of the stock collection open (blank when none is). */
    val collectionTitle = MutableStateFlow("")
    val stockTitle: StateFlow<String> get() = collectionTitle

    /** A stock collection is open: the sheet then offers its back button. */
    val isCollectionOpened = MutableStateFlow(false)
    val showBackButton: StateFlow<Boolean> get() = isCollectionOpened

    /** The sheet's back button was pressed. */
    val backEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The item to insert: a picked image's uri or a collection shape (the stock page hands its photo to the sheet itself). */
    val resultFlow: Flow<Parcelable> = merge(
        pickedUri.receiveAsFlow(),
        shapeSelection.picked.receiveAsFlow()
    )
}
