/*
 * Builds one selectable chip model per size ratio. All three properties use RatioChangeObserver,
 * so setting items, selection or callback schedules a rebuild. A click records the selection and
 * then forwards the item.
 */
package ixvelio.app.remove.screen.profilephoto

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.remove.data.ProfilePhotoConfig

class ProfilePhotoRatioEpoxyController : EpoxyController() {
    var selectedItem: ProfilePhotoConfig.ProfilePhotoRatio? by RatioChangeObserver(this, null)
    var items: List<ProfilePhotoConfig.ProfilePhotoRatio> by RatioChangeObserver(this, emptyList())
    var callbacks : ((ProfilePhotoConfig.ProfilePhotoRatio) -> Unit)? by RatioChangeObserver(this, null)

    public override fun buildModels() {
        colorViews()
    }

    private fun colorViews() {
        if (items.isEmpty()) return
        // Each model's id is `item.toString()`, so items with equal strings get the same Epoxy id.
        items.forEach { item ->
            add(
                ProfilePhotoRatioViewModel_()
                    .id(item.toString())
                    .itemSelected(item == selectedItem)
                    .item(item)
                    .clickListener(OnModelClickListener<ProfilePhotoRatioViewModel_, ProfilePhotoRatioView> { _, _, _, _ ->
                        selectedItem = item
                        // `selectedItem` is assigned first, so the rebuild that shows the new
                        // selection is already requested when the callback runs.
                        callbacks?.invoke(item)
                    })
            )
        }
    }
}
