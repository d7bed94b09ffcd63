/*
 * Menu handler that empties every entry in the private "snap_edit" shared preferences, writing
 * synchronously with commit, and consumes the click.
 */
package app.developer

import android.content.Context
import android.view.MenuItem
import v8.AdContext

class ClearPrefsMenuListener : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        AdContext.appContext()
            .getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().clear()
            .commit()
        return true
    }
}
