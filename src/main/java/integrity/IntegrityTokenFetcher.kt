/*
 * Gets a Play Integrity standard token in two suspending steps. The first prepares a token
 * provider for the configured cloud project, and the second requests a token bound to a request
 * hash. Each Play Task is bridged to a coroutine with suspendCancellableCoroutine and resumed from
 * its success or failure listener.
 */
package integrity

import android.content.Context
import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject as RequestPayloadBuilder
import app.async.BitmapUtils
import kotlin.coroutines.resume

class IntegrityTokenFetcher(val context: Context) {
    private companion object {
        // Google Cloud project linked to Play Integrity
        const val GOOGLE_CLOUD_PROJECT_NUMBER = 0L
    }

    suspend fun fetchIntegrityToken(): String? {
        val tokenProvider = suspendCancellableCoroutine<StandardIntegrityManager.StandardIntegrityTokenProvider?> {
            val standardIntegrityManager: StandardIntegrityManager =
                IntegrityManagerFactory.createStandard(context)

            // A failed prepare resumes with null instead of throwing, so this step never surfaces
            // an exception from the listener.
            val task = standardIntegrityManager.prepareIntegrityToken(
                StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                    .setCloudProjectNumber(GOOGLE_CLOUD_PROJECT_NUMBER)
                    .build()
            )

            task.addOnSuccessListener { provider ->
                it.resume(provider)
            }.addOnFailureListener { _ ->
                it.resume(null)
            }
        }

        if (tokenProvider == null) return ""

        val requestBuilder = StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
        // The hash payload is JSON holding the package name and the current millis, so calls made
        // in different milliseconds get different hashes. Base64.DEFAULT wraps long output onto
        // new lines and ends it with a newline.
        val requestHash = RequestPayloadBuilder().also { payload ->
            payload.put("package_name", context.packageName)
            payload.put("version", "7.3.7")
            payload.put("timestamp", System.currentTimeMillis())
        }.toString().toByteArray().let {
            Base64.encodeToString(it, Base64.DEFAULT)
        }.also {
            BitmapUtils.logMessage(it)
        }

        // Cancelling the caller does not cancel the Play task, and a later resume on a cancelled
        // continuation is dropped.
        return suspendCancellableCoroutine<String?> {
            tokenProvider.request(
                requestBuilder
                    .setRequestHash(requestHash)
                    .build()
            ).addOnSuccessListener { tokenResponse ->
                it.resume(tokenResponse.token())
            }.addOnFailureListener { e ->
                it.resume(e.localizedMessage)
            }
        }
    }
}
