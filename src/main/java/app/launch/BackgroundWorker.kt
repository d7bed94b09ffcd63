package app.launch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundWorker {
    suspend fun run() {
        withContext(Dispatchers.IO) { EnhanceManager().run() }
    }
}
