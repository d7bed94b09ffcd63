/*
 * Wraps the data store's data flow in a MappedFlow with argument 1, passes it through k1_2.k, and
 * hands the result to k1_2.h along with a LoadAccountCoroutine bound to the view model.
 */
package app.account

import app.norvitra.ui.MappedFlow
import jq.k1_2
import media.DataStoreProvider
import ixvelio.app.remove.IxveLioApplication
import v8.AdContext

suspend fun loadSettings(viewModel: AccountViewModel) {
    val application = IxveLioApplication.instance
    k1_2.h(
        k1_2.k(
            MappedFlow(
                DataStoreProvider.getDataStore(
                    AdContext.getContext()
                ).data, 1
            )
        ),
        LoadAccountCoroutine(viewModel, null) as suspend (Any?) -> Unit
    )
}
