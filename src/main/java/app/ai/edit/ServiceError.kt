/*
 * Carries the failed input, the service name and an optional message as an error state.
 */
package app.ai.edit

import android.net.Uri
import com.bytedance.sdk.openadsdk.j.a.Zdyf.QufSQzJyOHqaV

/**
 * Error state with current service info.
 */
data class ServiceError(val input: Uri, val service: String, val errorMessage: String?) : ProcessingState() {
    /**
     * A null message adds 0, so the hash then mixes only the service and the input.
     */
    override fun hashCode(): Int =
        (service.hashCode() * 31 + (errorMessage?.hashCode() ?: 0)) * 31 + input.hashCode()

    override fun toString(): String =
        "Error(service=" + service + ", errorMessage=" + errorMessage + QufSQzJyOHqaV.vWFCJUWRub + input + ")"
}
