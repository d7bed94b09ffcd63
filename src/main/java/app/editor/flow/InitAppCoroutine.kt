package app.editor.flow

import androidx.datastore.preferences.core.edit
import app.async.TrueEmitLambda
import app.data.settingsDataStore
import ixvelio.app.remove.IxveLioApplication

internal suspend fun initApp() {
    val context = IxveLioApplication.appContext()
    context.settingsDataStore.edit(TrueEmitLambda())
}
