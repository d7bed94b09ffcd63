package ixvelio.app.remove.screen.aihair

import jq.h
import jq.k
import app.async.AppUtils

internal suspend fun AiHairViewModel.launchInBackground() {
    val preferences = AppUtils.createPreferencesFlow().k()
    preferences.h { }
}
