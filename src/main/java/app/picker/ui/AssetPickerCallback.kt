/*
 * Reacts to a selector-chosen event from the picker screen. Selector 2 turns the view model's
 * loading flag on. Selector 3 collects the URIs of the selected assets and, for the
 * "photo_collage" service, opens MineBexActivity with them through the activity's pickup router.
 */
package app.picker.ui

import android.content.Intent
import app.media.SnapAsset
import java.util.ArrayList
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity

internal class AssetPickerCallback(private val activity: AssetPickerActivity, private val selector: Int) : Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        // Any selector other than 2 or 3 does nothing.
        when (this.selector) {
            2 -> {

                // The input must be a Boolean or this cast throws.
                input as Boolean
                activity.viewModel.loadingState.value = true
            }

            3 -> {

                input as Boolean
                // With no service set, nothing is launched.
                val name = activity.viewModel.uiState.value.service?.service ?: return
                // Every selected item must be a SnapAsset or the cast throws.
                val uris = activity.viewModel.selectionState.value.map { asset -> (asset as SnapAsset).uri }
                val router = activity.pickupRouter
                if (name == "photo_collage") {
                    val intent = Intent(router.context, MineBexActivity::class.java)
                    intent.putParcelableArrayListExtra("uris", ArrayList(uris))
                    router.launchIntent(intent)
                }
            }
        }
    }
}
