package ixvelio.app.remove.screen.removebg

import android.os.Bundle
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.share.ShareFragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * The navigation host of RemoveBackgroundActivity's layout, with the screen's navigation graph (built
 * here: Debian's aapt compiles no res/navigation): it starts at the cut-out editor, whose to_crop
 * and to_edit_background actions open the crop and the edit-background screens; the
 * latter's save goes on to the share screen.
 */
class RemoveBackgroundNavHostFragment : NavHostFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController.graph = navController.createGraph(R.id.remove_background_graph, R.id.removeBackgroundMainEditorFragment) {
            fragment<RemoveBackgroundMainEditorFragment>(R.id.removeBackgroundMainEditorFragment) {
                action(R.id.to_crop) { destinationId = R.id.cropImageFragment }
                action(R.id.to_edit_background) { destinationId = R.id.editBackgroundFragment }
            }
            fragment<CropImageFragment>(R.id.cropImageFragment)
            fragment<EditBackgroundFragment>(R.id.editBackgroundFragment) {
                action(R.id.action_editMelvoVanFragment_to_shareFragment) { destinationId = R.id.shareFragment }
            }
            fragment<ShareFragment>(R.id.shareFragment)
        }
    }
}
