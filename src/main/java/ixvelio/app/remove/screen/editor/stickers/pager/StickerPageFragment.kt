/*
 * Shows one page of stickers as a 5-column grid. onCreateView inflates a layout whose root must be
 * an EpoxyRecyclerView. onViewCreated attaches the grid and the lazily created controller, then
 * passes pageController to it as the click callback.
 */
package ixvelio.app.remove.screen.editor.stickers.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.callbacks.ActionCallback
import com.airbnb.epoxy.EpoxyRecyclerView
import holders.CanvasHolder
import ixvelio.app.remove.R

class StickerPageFragment : Fragment() {

  companion object {
    private const val COLUMN = 5
  }

  private lateinit var binding: CanvasHolder

  /**
   * Public and lazy, so items can be set on the controller before the view exists.
   */
  val controllerLazy = lazy {
    StickerItemEpoxyController()
  }
  var tabValue: Any? = null
  /**
   * Copied to the controller only in onViewCreated; later changes are not forwarded.
   */
  var pageController: ((StickerItem) -> Unit)? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val rootView = inflater.inflate(R.layout.fragment_editor_sticker_page, container, false)
    if (rootView == null) {
      throw NullPointerException("rootView")
    }
    // A root of another type throws ClassCastException here.
    val epoxyRecyclerView = rootView as EpoxyRecyclerView
    binding = CanvasHolder(21, epoxyRecyclerView, epoxyRecyclerView)
    return binding.recyclerView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.recyclerView.run {
      layoutManager = GridLayoutManager(context, COLUMN)
      setController(controllerLazy.value)
    }
    // Assigning callbacks also requests a model build through its observable delegate.
    controllerLazy.value.callbacks = pageController
  }

}
