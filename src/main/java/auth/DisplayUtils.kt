package auth

import android.content.Context
import androidx.appcompat.app.AlertDialog
import ixvelio.app.remove.R

/** The sign-in screens' alerts, as ContextAction (app.remove.dispatch) shows them. */
object DisplayUtils {
    /** Tells that the sign-in did not go through, with an OK button that closes the alert. */
    @JvmStatic
    fun showAlert(context: Context) {
        AlertDialog.Builder(context)
            .setMessage(R.string.login_failed)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
