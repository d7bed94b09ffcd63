/*
 * After a one-second delay sets resultDelivered; cancellation before then leaves it unset.
 */
package ixvelio.app.remove.screen.picker

suspend fun pickerDelayCoroutine(activity: SimpleImagePickerActivity) {
    kotlinx.coroutines.delay(1000L)
    activity.resultDelivered = true
}
