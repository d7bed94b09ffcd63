/*
 * Hosts the editor's layer list: it inflates editor_menu_layer into itself, attaches the Epoxy
 * controller to the rcvLayer RecyclerView, and exposes methods that insert layers and wire up
 * done, drag and swipe handling. insertLayer adds to the controller and then scrolls the list to
 * the same position. Each drag or swipe setup builds its own ItemTouchHelper from the controller,
 * the list and the image and text item model classes. Calling either setup again attaches another
 * helper.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import com.airbnb.epoxy.k0_2
import com.airbnb.epoxy.l0_2
import com.bumptech.glide.c_2
import kotlinx.coroutines.launch
import layer.LayerItem
import lifecycle.viewScope
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.EditorMenuLayerBinding
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuItemImageViewModel as EditorMainMenuItemImageViewModel_
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuItemTextViewModel as EditorMainMenuItemTextViewModel_
import touch.CreateSwappingCallback

@SuppressLint("ViewConstructor")
class EditorMenuLayerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding =
        EditorMenuLayerBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.editor_menu_layer, this)
        )

    val layerItemController by lazy {
        EditorMainMenuEpoxyController()
    }

    init {
        binding.rcvLayer.setController(layerItemController)
    }

    fun insertLayer(layer: LayerItem, index: Int?) {
        // A null or out-of-range index falls back to 0, and size itself is allowed so a layer can
        // be appended. With 3 items, index 3 stays 3, index 5 becomes 0, and null becomes 0.
        val position = index?.takeIf { it in 0..layerItemController.items.size } ?: 0
        layerItemController.addLayer(layer, position)
        viewScope.launch {
            // Uses the clamped position, not the raw index, so the list shows the row that was
            // actually inserted.
            binding.rcvLayer.scrollToPosition(position)
        }
    }

    fun setDoneClickListener(listener: View.OnClickListener) {
        // The click is passed straight on to the given listener with the clicked view.
        c_2.u(binding.btnDone) { listener.onClick(it) }
    }

    fun setDraggingListener(callback: () -> Unit) {
        val recyclerView = binding.rcvLayer
        val controller = layerItemController
        // Movement flags: drag up and down, no swipe
        val dragBuilder = l0_2(
            controller,
            recyclerView,
            196611,
            listOf(
                EditorMainMenuItemImageViewModel_::class.java,
                EditorMainMenuItemTextViewModel_::class.java
            )
        )
        // The caller's no-argument callback is wrapped in a lambda and handed to
        // CreateSwappingCallback together with the controller that owns the items.
        val swappingCallback = CreateSwappingCallback(controller) { callback() }
        ItemTouchHelper(k0_2(dragBuilder, controller, swappingCallback)).attachToRecyclerView(recyclerView)
    }

    fun setSwipeLeftListener(callback: (LayerItem) -> Unit) {
        val recyclerView = binding.rcvLayer
        // Unlike the drag listener, this callback receives the LayerItem that was swiped.
        val onSwiped: (LayerItem) -> Unit = { callback(it) }
        // Movement flags: swipe left and right, no drag
        val swipeBuilder = l0_2(
            recyclerView,
            3084,
            listOf(
                EditorMainMenuItemImageViewModel_::class.java,
                EditorMainMenuItemTextViewModel_::class.java
            )
        )
        ItemTouchHelper(k0_2(swipeBuilder) { onSwiped(it) }).attachToRecyclerView(recyclerView)
    }

    companion object {
        /** Read by the editor's click actions before they run (the class's initialisation). */
        const val defaultCode = 0

        /** Read by editor.menu.MenuClickAdapter before it forwards a click. */
        const val stable = 0
    }
}
