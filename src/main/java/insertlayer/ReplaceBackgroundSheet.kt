/*
 * A variant of the insert-layer sheet for swapping the background. It always uses the
 * replace-background titles, offers collection, gallery and stock tabs, and posts its result under
 * its own request key.
 */
package insertlayer

import android.os.Parcelable
import androidx.core.os.bundleOf
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerSource
import app.util3.Utils

class ReplaceBackgroundSheet : InsertLayerSheet() {
    override fun resolveTitle(): String {
        return getString(R.string.common_replace_background)
    }

    /**
     * Ignores isNewLayer and always falls back to the replace stock title.
     */
    override fun resolveStockTitle(): String {
        return viewModel.stockTitle.value.takeUnless {
            it.isBlank()
        } ?: getString(R.string.insert_layer_replace_stock_title)
    }

    /**
     * With the default selectedTab of GALLERY, the sheet opens on the second page.
     */
    override val tabs: List<InsertLayerSource> =
        listOf(InsertLayerSource.COLLECTION, InsertLayerSource.GALLERY, InsertLayerSource.STOCK)

    override fun getAnalyticsSuffix(): String {
        return "REPLACE_BACKGROUND"
    }

    override fun submitResult(data: Parcelable) {
        Utils.setFragmentResultBundle(
            bundleOf("data" to data), requestKey = "BACKGROUND_REQUEST_KEY", this
        )
    }
}
