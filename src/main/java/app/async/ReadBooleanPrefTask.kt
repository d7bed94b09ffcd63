package app.async

import prefs.AdContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import media.DataStoreProvider

/** Reads whether the object-eraser tooltip was shown already (the flag initApp sets). */
class ReadBooleanPrefTask : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        DataStoreProvider.dataStore(AdContext.appContext()).data.first()[AppUtils.velvaVelTooltipShownKey] ?: false
}
