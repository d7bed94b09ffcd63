/*
 * Gets the application context and runs one DataStore preferences edit whose edit block is
 * `TrueEmitLambda(2, null)`.
 */
package app.editor.flow

import androidx.datastore.preferences.core.edit
import app.async.TrueEmitLambda
import media.DataStoreProvider
import ixvelio.app.remove.IxveLioApplication

internal suspend fun initApp() {
    val context = IxveLioApplication.appContext()
    DataStoreProvider.dataStore(context).edit(TrueEmitLambda(2, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
}
