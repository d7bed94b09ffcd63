/*
 * Handles taps on the collage frame's sub-menu, with one instance per button and action choosing
 * what a tap does. Each branch reaches the screen through menuView.callbacks cast to
 * MineBexEventHandler, and does nothing when callbacks is null. Actions 0 to 3 work on the
 * activity: they clear the selection, launch the photo picker, or open the adjust or filter panel
 * primed from the current image. The remaining actions replace the current image with a changed
 * copy and then call doneUpdateCurrentData.
 */
package app.minebex.menu

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.adjust.ImageEnhancer
import analytics.AnalyticsProvider
import app.collage.MineBexEventHandler
import app.editor.ui.ViewUtils
import app.media.MediaKind
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexSubMenuView
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity

class MineBexMenuClickListener(
    val menuView: MineBexSubMenuView,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any action outside 0 to 5 falls into the vertical-flip branch, not only the value 6.
        when (action) {
            // Done
            0 -> {
                menuView.callbacks?.let { handler ->
                    val activity = (handler as MineBexEventHandler).activity
                    activity.binding.collageView.clearSelection()
                    AnalyticsProvider.get().logEvent("COLLAGE_FRAME_CLICK_DONE", Bundle())
                }
            }

            // Replace the photo in the frame
            1 -> {
                menuView.callbacks?.let { handler ->
                    val activity = (handler as MineBexEventHandler).activity
                    // Picker config for a single photo with the source "photo_collage" and both
                    // boolean flags set to true.
                    val config = AssetPickerConfig("photo_collage", MediaKind.PHOTO, SelectionType.Single, true, true)
                    val intent = Intent(activity, AssetPickerActivity::class.java)
                    intent.putExtra("config", config)
                    // The cast to Parcelable? picks one putExtra overload, since a bare null would
                    // be ambiguous between overloads.
                    intent.putExtra("template", null as Parcelable?)
                    // The chosen photo comes back through the activity's replacePhotoLauncher, not
                    // through this listener.
                    activity.replacePhotoLauncher.launch(intent)
                    AnalyticsProvider.get().logEvent("COLLAGE_FRAME_CLICK_REPLACE", Bundle())
                }
            }

            // Adjust
            2 -> {
                menuView.callbacks?.let { handler ->
                    val adjusts = ImageEnhancer.getDefaultAdjusts()
                    val activity = (handler as MineBexEventHandler).activity
                    val currentImage = activity.viewModel.currentImage()
                    val adjustMenuView = activity.binding.adjustMenuContainer.adjustMenuView
                    // The defaults are set first, and the current image's adjustment, if it has
                    // one, is then applied on top. An image without an adjustment therefore shows
                    // the defaults.
                    adjustMenuView.setAdjusts(adjusts)
                    currentImage?.adjustment?.let { adjustMenuView.applyAdjustment(it) }
                    ViewUtils.setMenuVisible(activity.binding.adjustMenuContainer.panel, true)
                }
            }

            // Filter
            3 -> {
                menuView.callbacks?.let { handler ->
                    val activity = (handler as MineBexEventHandler).activity
                    val filterMenuView = activity.binding.filterMenuContainer.filterMenuView
                    val currentImage = activity.viewModel.currentImage()
                    // When there is no current image or no filter, null is passed as the selected
                    // filter.
                    filterMenuView.setSelectedFilter(currentImage?.filter?.lutItem)
                    // The tabs are read from the view model's current value at the moment of the
                    // tap.
                    filterMenuView.setFilterTabs(activity.viewModel.filterTabs.value)
                    ViewUtils.setMenuVisible(activity.binding.filterMenuContainer.panel, true)
                }
            }

            // Rotate by 90 degrees
            4 -> {
                menuView.callbacks?.let { handler ->
                    val viewModel = (handler as MineBexEventHandler).activity.viewModel
                    val selected = viewModel.currentImage()
                    if (selected != null) {
                        // The angle is not wrapped: 270 becomes 360, then 450.
                        viewModel.replaceCurrentImages(selected.copy(rotationInDegrees = selected.rotationInDegrees + 90))
                        // Both calls are skipped when there is no current image.
                        viewModel.doneUpdateCurrentData()
                    }
                }
            }

            // Flip horizontally
            5 -> {
                menuView.callbacks?.let { handler ->
                    val viewModel = (handler as MineBexEventHandler).activity.viewModel
                    val selected = viewModel.currentImage()
                    if (selected != null) {
                        // This is a toggle, so a second tap restores the original orientation.
                        viewModel.replaceCurrentImages(selected.copy(flipHorizontal = !selected.flipHorizontal))
                        viewModel.doneUpdateCurrentData()
                    }
                }
            }

            // Flip vertically
            else -> {
                menuView.callbacks?.let { handler ->
                    val viewModel = (handler as MineBexEventHandler).activity.viewModel
                    val selected = viewModel.currentImage()
                    if (selected != null) {
                        viewModel.replaceCurrentImages(selected.copy(flipVertical = !selected.flipVertical))
                        viewModel.doneUpdateCurrentData()
                    }
                }
            }
        }
    }
}
