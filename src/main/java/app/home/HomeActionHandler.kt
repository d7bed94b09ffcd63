/*
 * Adapts a one-argument callback to one of several home actions, chosen by the integer given at
 * construction. The argument is cast to the type that action expects. Codes 0 and 1 open a deep
 * link, codes 2 and 3 act only when the argument is true, and any other code treats the argument
 * as a service.
 */
package app.home

import app.media.MediaKind
import ixvelio.app.remove.data.ServiceConfig as Service
import app.picker.ui.AssetPickerIntents.createIntent
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import app.picker.ui.AssetPickerIntents as AssetPickerActivity

// action selects which home callback this handler forwards to
class HomeActionHandler(private val actions: HomeActions, private val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            // A p1 that is not a String makes this cast throw; the other branches' casts behave
            // the same way.
            0, 1 -> actions.openDeepLink(p1 as String)
            2 -> {
                if (p1 as Boolean) {
                    actions.activity.launchVideoEnhancer()
                }
            }
            3 -> {
                if (p1 as Boolean) {
                    val activity = actions.activity
                    // Builds the photo collage picker, which allows between 2 and 9 photos, offers
                    // the camera, and has returnResultAndFinish set to false.
                    val intent = AssetPickerActivity.createIntent(
                        activity,
                        AssetPickerConfig(
                            service = "photo_collage",
                            selectionAssetType = MediaKind.PHOTO,
                            selectionType = SelectionType.Multiple(
                                min = 2,
                                max = 9
                            ),
                            showCameraOption = true,
                            returnResultAndFinish = false,
                        ),
                        null
                    )
                    // The intent is started from the same activity that built it.
                    actions.activity.startActivity(intent)
                }
            }
            else -> actions.onServiceSelected((p1 as Service).id)
        }
    }
}
