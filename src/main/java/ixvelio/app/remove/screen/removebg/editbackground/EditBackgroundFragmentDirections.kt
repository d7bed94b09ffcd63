package ixvelio.app.remove.screen.removebg.editbackground

import android.os.Bundle
import androidx.navigation.NavDirections
import ixvelio.app.remove.R

/** The navigation actions of EditBackgroundFragment, written by hand: to the share screen with the saved image's file. */
class EditBackgroundFragmentDirections private constructor() {

    private data class ActionEditMelvoVanFragmentToShareFragment(val imagePath: String) : NavDirections {
        override val actionId: Int = R.id.action_editMelvoVanFragment_to_shareFragment

        override val arguments: Bundle
            get() = Bundle().apply { putString("imagePath", imagePath) }
    }

    companion object {
        fun actionEditMelvoVanFragmentToShareFragment(imagePath: String): NavDirections =
            ActionEditMelvoVanFragmentToShareFragment(imagePath)
    }
}
