/*
 * Forwards the collected device fields to listener.sendTransaction in a fixed order. It inserts
 * the "android" string, the constant "7.3.7" and 0 among them, and returns whatever that call
 * returns.
 */
package app.image

class SubmitRequestJob(
    private val viewModel: PlanRepository,
    private val deviceId: String,
    private val appId: String,
    private val country: String,
    private val timestamp: Long,
    private val deviceModel: String,
    private val osVersion: String,
    private val hash: String
) {
    suspend operator fun invoke(): Any? {
        return viewModel.listener.sendTransaction(
            deviceId,
            "android",
            appId,
            country,
            timestamp,
            deviceModel,
            osVersion,
            "7.3.7",
            0,
            hash
        )
    }
}
