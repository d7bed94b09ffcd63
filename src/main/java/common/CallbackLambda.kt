package common

import android.app.Activity

/**
 * Callback handed to an ad, run with the ad's result once it is closed; [kind] picks the branch.
 * Kind 3 (the video editor's enhance click) goes on with [onDone] whatever the ad's result was.
 */
class CallbackLambda(
    private val onDone: () -> Any?,
    val activity: Activity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            3 -> {
                onDone()
            }
            else -> throw IllegalArgumentException("CallbackLambda kind $kind")
        }
    }
}
