package app.dialog

import kotlinx.coroutines.CoroutineScope

/** The daily limit sheet's view model, as ServiceRequestJob names its owner. */
typealias RequestSource = ServiceRepository

/** The rewarded ad's reward (ServiceRequestJob's body): the tool [serviceName] gets its daily allowance again. */
class AdResultCallback(
    private val source: ServiceRepository,
    private val serviceName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = source.counterSave(serviceName)
}
