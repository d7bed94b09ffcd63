/*
 * Menu handler that copies the in-memory log lines to the clipboard as one plain-text clip,
 * labelled with the app name and a fixed version number, then confirms with a short toast.
 */
package app.developer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.widget.Toast
import app.async.MemoryLogger
import com.karumi.dexter.R
import ixvelio.app.remove.screen.developer.DeveloperActivity

class CopyLogsMenuListener(
    val activity: DeveloperActivity
) : MenuItem.OnMenuItemClickListener {
    
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val clipboard =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label = String.format(
            "%s - version: %s",
            activity.getString(R.string.app_name),
            378
        )
        // Each log entry becomes its own line; an empty log yields an empty clip that still
        // replaces the clipboard contents.
        val logs = MemoryLogger.logs.joinToString("\n")
        val clip = ClipData.newPlainText(label, logs)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, "Logs were copied to the clipboard", Toast.LENGTH_SHORT)
            .show()
        return true
    }
}
