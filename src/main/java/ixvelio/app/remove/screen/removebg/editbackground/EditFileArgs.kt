package ixvelio.app.remove.screen.removebg.editbackground

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of EditBackgroundFragment, written by hand: the file of the image to edit. */
data class EditFileArgs(val editFilePath: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("editFilePath", editFilePath)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFileArgs {
            bundle.classLoader = EditFileArgs::class.java.classLoader
            val editFilePath = requireNotNull(bundle.getString("editFilePath")) { "Argument \"editFilePath\" is missing and does not have an android:defaultValue" }
            return EditFileArgs(editFilePath)
        }
    }
}
