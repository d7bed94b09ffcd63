/*
 * Trims the video repository's enhance queue inside withContext and suspends until trimming
 * finishes.
 */
package app.image

import kotlinx.coroutines.withContext

class LaunchWorkerTask(private val manager: VideoRepository) {
    suspend fun run() {
        withContext(gq.r0.c) { trimEnhanceVideoQueue(manager) }
    }
}
