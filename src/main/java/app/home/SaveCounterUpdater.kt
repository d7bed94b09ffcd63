/*
 * Records a save through the analytics save tracker, then reads the stored SaveCounter. If the
 * counter has no day or belongs to a different day than the last save, it replaces it with a
 * counter dated at that save time whose two counts are zero.
 */
package app.home

import app.di2.SettingsFlow as FlowStep
import app.async.AppUtils
import app.async.IndexedFlowMapper as DataFlowStep
import kotlinx.coroutines.flow.first
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.SaveCounter
import media.DataStoreProvider
import v8.AdContext

class SaveCounterUpdater(
    val repository: HomeAnalyticsHolder
) {
    suspend fun update() {
        val analytics = repository.analytics
        analytics.saveTracker.countSave()

        val application = IxveLioApplication.instance
        val data = DataStoreProvider.saveCounterStore(AdContext.appContext()).data
        // Takes the first value of the data flow after both steps and casts it; anything other
        // than a SaveCounter throws.
        val stored = FlowStep(DataFlowStep(data, 4), 1).first() as SaveCounter
        // Falls back to the current time when no last-save time is recorded.
        val savedDateMillis = analytics.lastSavedMillis() ?: System.currentTimeMillis()
        // Start a fresh counter when none is stored yet or the stored one belongs to another day
        if (stored.day == 0L || !AppUtils.isSameDay(savedDateMillis, stored.day)) {
            val newCounter = SaveCounter(savedDateMillis, 0, 0)
            AppUtils.updateSaveCounter(newCounter)
        }
    }
}
