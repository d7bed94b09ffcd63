package ixvelio.app.remove.screen.aiart

import extensions.createPreferencesFlow
import app.async.getBooleanPref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

//Load AI Art
suspend fun AiArtViewModel.loadAiArtState() {
    createPreferencesFlow().distinctUntilChanged().collectLatest { preferences ->
        //Show refresh button tooltip
        val showRefreshTooltip = preferences.getBooleanPref("IS_ANIME_REFRESH_TOOLTIP_SHOWED", false)
        _uiState.update {
            it.copy(showRefreshTooltip = !showRefreshTooltip)
        }

    }
}
