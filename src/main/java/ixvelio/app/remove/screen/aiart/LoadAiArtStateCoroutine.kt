/*
 * Keeps the refresh-tooltip flag in the UI state in step with stored preferences for as long as
 * the calling coroutine collects.
 */
package ixvelio.app.remove.screen.aiart

import app.async.AppUtils.createPreferencesFlow
import prefs.AdContext
import app.async.getBooleanPref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

//Load AI Art
suspend fun AiArtViewModel.loadAiArtState() {
    // collectLatest cancels any unfinished handling when a new distinct preferences value arrives.
    // The emitted value is ignored and the flag is read again.
    createPreferencesFlow().distinctUntilChanged().collectLatest { preferences ->
        //Show refresh button tooltip
        val showRefreshTooltip = getBooleanPref(AdContext.appContext(), "IS_ANIME_REFRESH_TOOLTIP_SHOWED", false)
        _uiState.update {
            // The stored flag records that the tooltip was already shown, so it is inverted to
            // decide whether to show it.
            it.copy(showRefreshTooltip = !showRefreshTooltip)
        }

    }
}
