/*
 * Suspends for half a second, then shows a sheet through SheetLauncher on the activity's support
 * fragment manager, passing the feature name the activity reports at that moment.
 */
package ixvelio.app.remove.screen.picker

import dialogs.SheetLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ImagePickerDelayedShowCoroutine(
    private val activity: ImagePickerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        val featureName = activity.getFeatureName()
        SheetLauncher.show(activity.supportFragmentManager, featureName)
    }
}
