package extensions

import app.norvitra.ui.MappedFlow
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import media.DataStoreProvider

/**
 * The user's pro state from the app's settings (PRO_USER, false when unset), as the screens that
 * mark pro items collect it (the sky screen's ModelCollector).
 */
fun appStateFlow(): Flow<Boolean> =
    MappedFlow(DataStoreProvider.dataStore(IxveLioApplication.instance).data, 0).map { it as Boolean }
