package app.picker.ui

import android.content.Intent
import android.os.Bundle
import app.media.SnapAsset
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.ArrayList
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.screen.picker.PickerOption

internal class AssetPickerCallback(private val activity: AssetPickerActivity, private val caseIndex: Int) : Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        when (this.caseIndex) {
            0 -> {
                val result = input as Boolean
                activity.optionsDialog().dismiss()
                if (result) {
                    activity.viewModel.reload()
                }
            }

            1 -> {
                val result = input as Boolean
                activity.optionsDialog().dismiss()
                if (result) {
                    activity.viewModel.reload()
                }
            }

            2 -> {

                input as Boolean
                activity.viewModel.loadingState.value = true
            }

            3 -> {

                input as Boolean
                val name = activity.viewModel.currentAlbumFlow.value.service?.name ?: return
                val uris = activity.viewModel.itemsFlow.value.map { asset -> asset.uri }
                val router = activity.pickupRouter.value
                if (name == "photo_collage") {
                    val intent = Intent(router.activity, MineBexActivity::class.java)
                    intent.putParcelableArrayListExtra("uris", ArrayList(uris))
                    router.launchIntent(intent)
                }
            }

            4 -> {

                val option = input as PickerOption

                when (option.ordinal) {
                    0 -> activity.optionsDialog().show(AssetPickerCallback(activity, 1), false)
                    1 -> activity.optionsDialog().openSettings()
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                val asset = input as SnapAsset
                activity.onItemSelected(asset)
                val bundle = Bundle()
                Firebase.analytics.logEvent("IMAGE_PICKER_GALLERY", bundle)
            }
        }
    }
}
