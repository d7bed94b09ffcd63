/*
 * Supplies one StickerPageFragment per tab, each given the same pageController callback.
 */
package ixvelio.app.remove.screen.editor.stickers.pager

import adapters.FragmentPagerAdapterBase
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.callbacks.ActionCallback
import ixvelio.app.remove.screen.editor.stickers.StickerTab

class StickerPagerAdapter(
  activity: FragmentActivity,
  private val tabs: List<StickerTab>,
  private val pageController: ((StickerItem) -> Unit)?
) : FragmentPagerAdapterBase(activity) {

  /**
   * Built once at construction, gets no items here, and is returned for every position 0 request.
   */
  val firstPage = StickerPageFragment().apply {
    pageController = this@StickerPagerAdapter.pageController
  }

  override fun getItemCount(): Int = tabs.size

  override fun createFragment(position: Int): Fragment {
    if (position == 0) return firstPage

    val item = tabs[position]
    val fragment = StickerPageFragment()
    fragment.tabValue = item.items
    // Reading controllerLazy.value creates the controller early so items arrive before the view
    // exists; each call builds a new fragment.
    fragment.controllerLazy.value.items = item.items
    fragment.pageController = this.pageController
    return fragment
  }
}
