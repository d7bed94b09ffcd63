/*
 * Coroutine body that ignores its scope and runs an AdResultCallback, built from the stored source
 * and service name, inside withContext with b2_2.a.
 */
package app.dialog

import gq.b2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ServiceRequestJob(
    internal val source: RequestSource,
    internal val serviceName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(b2_2.a, AdResultCallback(source, serviceName))
    }
}
