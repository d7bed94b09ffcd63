/*
 * Collects the application's DataStore preferences through MappedFlow, drops consecutive equal
 * values, and hands each value to onPreferencesChanged. collectLatest cancels a still-running
 * handler when a newer value arrives.
 */
package app.ui.loader

import media.DataStoreProvider
import app.norvitra.ui.MappedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ixvelio.app.remove.IxveLioApplication

internal suspend fun SettingViewModel.loadEditorData() {
    IxveLioApplication.instance.let { application ->
        val preferences = DataStoreProvider.dataStore(application).data

        MappedFlow(preferences, 3).distinctUntilChanged().collectLatest {
            onPreferencesChanged(it)
        }
    }
}
