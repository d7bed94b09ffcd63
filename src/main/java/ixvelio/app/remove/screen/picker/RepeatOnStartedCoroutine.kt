/*
 * Runs simpleImagePickerLoad each time the activity reaches STARTED and cancels it when the
 * activity drops below STARTED. The call suspends until the lifecycle is destroyed.
 */
package ixvelio.app.remove.screen.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import media.Album

suspend fun repeatOnStartedCoroutine(activity: SimpleImagePickerActivity, album: Album) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        simpleImagePickerLoad(activity, album)
    }
}
