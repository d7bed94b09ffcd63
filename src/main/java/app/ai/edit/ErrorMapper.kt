/*
 * Turns a flow error into a ServiceError emitted downstream, pairing it with the URI and request
 * URL.
 */
package app.ai.edit

import android.net.Uri
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ErrorMapper(
    val urlRef: Ref.ObjectRef<String>,
    val uri: Uri
) : suspend (FlowCollector<ServiceError>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ServiceError>, error: Throwable) {
        // The ref is read at failure time, so it picks up the latest URL written to it.
        val requestUrl = urlRef.element
        val errorMessage = error.message ?: ""
        val item = ServiceError(uri, requestUrl, errorMessage)
        collector.emit(item)
    }
}
