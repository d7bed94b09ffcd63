/*
 * Sets ProgressState and runs aiArtTask at the given start point inside withContext. It then
 * publishes EnhanceManager with the mask, or AspectRatio2 when no mask is returned.
 */
package app.ai.skin

import gq.r0
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun AiSkinViewModel.skinSmoothingJob(startX: Float, startY: Float) {
    statusState.update { ProgressState }
    val mask = withContext(r0.c) {
        aiArtTask(startX,startY)
    }
    if (mask != null) {
        statusState.update { EnhanceManager(mask) }
    } else {
        statusState.update { AspectRatio2 }
    }
}
