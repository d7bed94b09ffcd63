package timestore

import app.kronos.config.SdkHelper
import com.lyft.kronos.SyncResponseCache
import storage.PreferencesStore

/** Where the Kronos clock keeps its last sync answer: the preferences-backed [store]. */
class TimeStoreAdapter(
    val kind: Int,
    store: PreferencesStore,
    @Suppress("UNUSED_PARAMETER") sdkHelper: SdkHelper,
) : SyncResponseCache by store
