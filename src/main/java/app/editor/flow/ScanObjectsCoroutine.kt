/*
 * Runs one object scan for the view model. It first shows a loading state with two step messages,
 * then calls `scanRepository.scan` with the cached session id. On success it stores the detected
 * and suggested objects in uiModelFlow, moves to ScreenReady if any objects came back or to
 * ScreenIdle if none did, and logs the scan duration. `startTime` is subtracted from
 * `System.currentTimeMillis()`, so it must be in epoch milliseconds. On error it posts the error
 * code through setUiStateDelayed and returns to ScreenIdle.
 */
package app.editor.flow

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.async.ReadBooleanPrefTask
import app.removebg.state.ExportState
import app.removebg.state.ScreenIdle
import app.removebg.state.ScreenReady
import app.support.FirstScanAction
import removeobject.RemoveObjectFetchAction as DefaultPreferencesLambda
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

internal suspend fun RemoveObjectViewModel.scanObjects(startTime: Double) {
    setUiState(ExportState(true, listOf(R.string.loading_scanning_object_message, R.string.loading_finding_suggestion_message)))
    when (val result = scanRepository.scan(cachedSessionId)) {
        is CustomResult.Success -> {
            // Only the first successful scan stores a session id; later scans pass the cached one
            // back to the repository.
            if (cachedSessionId == null) {
                cachedSessionId = result.data.sessionId
            }

            // The tooltip needs a pro user, VelvaVel enabled, and ReadBooleanPrefTask returning
            // false. runBlocking blocks the current thread while that preference is read.
            val shouldShowVelvaVelSettingTooltip =
                uiModelFlow.value.isProUser && uiModelFlow.value.isVelvaVelEnabled &&
                    runBlocking(EmptyCoroutineContext, ReadBooleanPrefTask()).not()

            // Because this requires the tooltip flag to be false, the suggestion message and the
            // VelvaVel tooltip are never both shown after one scan.
            val shouldShowSuggestionMessage = shouldShowVelvaVelSettingTooltip.not() &&
                result.data.suggestedObjectIds.isNotEmpty()

            uiModelFlow.update {
                it.copy(
                    detectedObjects = result.data.detectedObjects,
                    suggestedObjectIds = result.data.suggestedObjectIds,
                    shouldShowSuggestionMessage = shouldShowSuggestionMessage,
                    shouldShowVelvaVelSettingTooltip = shouldShowVelvaVelSettingTooltip,
                )
            }

            if (shouldShowVelvaVelSettingTooltip) {
                // initApp is launched separately in viewModelScope, so the scan result is applied
                // without waiting for it.
                viewModelScope.launch {
                    initApp()
                }
            }

            if (result.data.detectedObjects.isNotEmpty()) {
                setUiState(ScreenReady)
            } else {
                setUiState(ScreenIdle)
            }

            // The elapsed milliseconds are turned into seconds with one decimal, so 2350 ms gives
            // "2.4". String.format uses the default locale, so the decimal separator can be a
            // comma.
            val scanTime = String.format("%.1f", (System.currentTimeMillis() - startTime) / 1000)
            val params = Bundle().apply {
                putString("session_id", cachedSessionId.orEmpty())
                putString("duration", scanTime)
            }
            Firebase.analytics.logEvent("REMOVE_OBJECT_SCAN_OBJECTS", params)

            // FirstScanAction runs on a successful scan only while isInitialState is true, and
            // clearing the flag right after stops it from running on the next scan.
            if (isInitialState) {
                FirstScanAction.of(this).run()
                isInitialState = false
            }
        }

        is CustomResult.Error -> {
            // The error is handed to setUiStateDelayed first, and the idle state is set straight
            // after without waiting.
            setUiStateDelayed(result.errorCode, DefaultPreferencesLambda)
            setUiState(ScreenIdle)
        }
    }
}
