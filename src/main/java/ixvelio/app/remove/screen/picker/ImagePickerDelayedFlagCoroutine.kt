/*
 * Suspends for one second, then sets canDeliverResult on the activity to true, so result delivery
 * stays off until that second has passed.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ImagePickerDelayedFlagCoroutine(
    private val activity: ImagePickerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        activity.canDeliverResult = true
    }
}
