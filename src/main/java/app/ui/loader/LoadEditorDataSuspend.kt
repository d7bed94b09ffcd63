package app.ui.loader

import common.liveContext
import app.norvitra.ui.MappedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import media.dataStore
import ixvelio.app.remove.IxveLioApplication

internal suspend fun SettingViewModel.loadEditorData() {
    IxveLioApplication.instance.let { application ->
        val preferences = application.liveContext.dataStore.data

        MappedFlow(preferences, 3).distinctUntilChanged().collectLatest {
            onPreferencesChanged(it)
        }
    }
}
