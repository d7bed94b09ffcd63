/*
 * Passes the app's data store and a TrueEmitLambda to qf.b_2.o, suspending until it returns.
 */
package app.editor.flow

import app.async.TrueEmitLambda
import media.DataStoreProvider
import v8.AdContext

class ApplicationWarmUpTask {
    suspend operator fun invoke() {
        qf.b_2.o(DataStoreProvider.getDataStore(AdContext.appContext()), TrueEmitLambda(null))
    }
}
