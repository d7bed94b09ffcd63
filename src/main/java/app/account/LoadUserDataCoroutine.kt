/*
 * Wraps the data store's data flow in an IndexedFlowMapper with argument 3, passes it through
 * k1_2.k, and hands the result to k1_2.h along with a LoadStateCoroutine bound to the view model.
 */
package app.account

import app.async.IndexedFlowMapper
import jq.k1_2
import media.DataStoreProvider
import ixvelio.app.remove.IxveLioApplication
import v8.AdContext

suspend fun loadUserData(viewModel: AccountViewModel) {
    val application = IxveLioApplication.instance
    k1_2.h(
        k1_2.k(
            IndexedFlowMapper(
                DataStoreProvider.getDataStore(
                    AdContext.getContext()
                ).data, 3
            )
        ),
        LoadStateCoroutine(viewModel, null) as suspend (Any?) -> Unit
    )
}
