/*
 * Collects the preferences flow, skipping consecutive duplicates, with an empty handler,
 * suspending while the flow stays active.
 */
package ixvelio.app.remove.screen.aihair

import kotlinx.coroutines.flow.collectLatest as h
import kotlinx.coroutines.flow.distinctUntilChanged as k
import app.async.AppUtils

internal suspend fun AiHairViewModel.launchInBackground() {
    val preferences = AppUtils.createPreferencesFlow().k()
    preferences.h { }
}
