package ixvelio.app.remove.screen.skywizard

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.data.PhotoBackground

/**
 * The sky wizard's list of skies (SkyBackgroundItemView each): the shown category's skies, the
 * chosen one marked, the pro badge on pro skies unless the user is pro; a tap hands the sky to
 * [onSkyClick]. Written from its callers (UiStateCollector's setBackgrounds, setSelectedItemId,
 * setProUser; RebuildOnChangeProperty rebuilds it on a change).
 */
class SkyBackgroundSelectionController(private val onSkyClick: (PhotoBackground) -> Unit) : EpoxyController() {
    var backgrounds: List<PhotoBackground> = emptyList()
        set(value) {
            if (field != value) {
                field = value
                requestModelBuild()
            }
        }

    var selectedItemId: String? = null
        set(value) {
            if (field != value) {
                field = value
                requestModelBuild()
            }
        }

    var proUser: Boolean? by RebuildOnChangeProperty(this, 0)

    override fun buildModels() {
        val controller = this
        for (background in backgrounds) {
            skyBackgroundItemView {
                id(background.url)
                photoBackground(background)
                itemSelected(background.url != null && background.url == controller.selectedItemId)
                pro(background.isPro == true && controller.proUser != true)
                clickListener { _ -> controller.onSkyClick(background) }
            }
        }
    }
}
