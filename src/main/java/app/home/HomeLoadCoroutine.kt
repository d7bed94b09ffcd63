/*
 * Returns a coroutine body that copies each distinct pro status from the preferences flow into
 * uiState's isProUser, dropping repeated values.
 */
package app.home

import app.async.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

fun homeLoadCoroutine(owner: HomeViewModel): suspend CoroutineScope.() -> Unit = {
    AppUtils.createPreferencesFlow().distinctUntilChanged().collectLatest { isPro -> owner.uiState.update { it.copy(isProUser = isPro) } }
}
