/*
 * Fetches the subscription record for the task id via the repository's inner API.
 */
package app.image

internal class FetchEnhanceResult(
    private val service: SubscriptionRepository,
    private val taskId: String
) {
    suspend operator fun invoke() = service.innerApi.getSubscription(taskId)
}
