/*
 * Decodes each value reaching a shared flow collector according to stepId, then forwards the
 * result to upstream. Steps that receive Preferences read one stored key, steps that receive a
 * Boolean pass only true values on, and step 17 reads a counter. A value whose type does not match
 * its step makes the hard cast throw ClassCastException.
 */
package app.di2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

// Shared collector: stepId selects the mapping or filter applied to each value before it is
// forwarded to upstream.
class StepFlowCollector(
    @JvmField val upstream: FlowCollector<Any?>,
    @JvmField val stepId: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any stepId without its own branch, for example 0 or 20, falls to the else branch and is
        // treated as an EnhanceVideoTask.
        when (stepId) {
            2 -> {
                val v = value as Preferences
                val target: Boolean? = app.async.AppUtils.booleanOrFalse(
                    v[booleanPreferencesKey("PRO_USER")] as Boolean?
                )
                upstream.emit(target)
            }
            3 -> {
                val v = value as Preferences
                // A missing key or a non-Boolean value gives false, so this step never emits null.
                val target: Boolean? = (v[app.async.AppUtils.appsumoActiveSubscriptionKey] as? Boolean?) == true
                upstream.emit(target)
            }
            4 -> {
                val v = value as Preferences
                // A missing expiry key is emitted as 0L instead of null.
                val target: Long? = (v[app.async.AppUtils.subscribeExpireDateKey] as Long?) ?: 0L
                upstream.emit(target)
            }
            5 -> {
                val v = value as Preferences
                val target: Boolean? = app.async.AppUtils.booleanOrFalse(
                    v[app.async.AppUtils.velvaVelEnabledKey] as Boolean?
                )
                upstream.emit(target)
            }
            8 -> {
                val v = value as Boolean
                val target: Boolean? = v
                // Only true is forwarded, and false is dropped, so upstream never receives false
                // from this step.
                if (target == true) upstream.emit(v)
            }
            14 -> {
                val v = value as Boolean
                val target: Boolean = v == true
                if (target) upstream.emit(v)
            }
            // Reads the same PRO_USER key as step 2, so both steps emit the same value for the
            // same Preferences.
            16 -> {
                val v = value as Preferences
                val target: Boolean? = app.async.AppUtils.booleanOrFalse(
                    v[booleanPreferencesKey("PRO_USER")] as Boolean?
                )
                upstream.emit(target)
            }
            17 -> {
                val v = value as ixvelio.app.remove.data.SaveCounter
                val target: Int? = v.getCounter("enhance_video")
                upstream.emit(target)
            }
            else -> {
                val v = value as ixvelio.app.remove.network.model.EnhanceVideoTask
                // True only when both flags are set, so an uploaded task that is not processing
                // emits false.
                val target: Boolean = v.isVideoUploaded && v.isProcessing
                upstream.emit(target)
            }
        }
    }
}
