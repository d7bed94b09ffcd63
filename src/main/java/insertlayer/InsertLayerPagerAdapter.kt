/*
 * Turns each entry of the tab list into a new page fragment for a ViewPager2, so pages follow the
 * list's order. GALLERY, STOCK, COLLECTION and GRAPHIC each map to their own fragment type.
 */
package insertlayer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.collection.ImageGraphicCollectionFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerSource

class InsertLayerPagerAdapter(
    fm: Fragment, private val tabs: List<InsertLayerSource>
) : FragmentStateAdapter(fm) {
    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // The when covers all four sources, so no fallback branch is needed. A position outside
        // tabs throws from the list lookup.
        return when (tabs[position]) {
            InsertLayerSource.GALLERY -> GalleryFragment()
            InsertLayerSource.STOCK -> StockFragment()
            InsertLayerSource.COLLECTION -> ImageGraphicCollectionFragment()
            InsertLayerSource.GRAPHIC -> GraphicFragment()
        }
    }
}
