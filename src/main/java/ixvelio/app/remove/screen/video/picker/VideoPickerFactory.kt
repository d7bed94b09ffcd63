/*
 * Builds one of three objects by action code and returns it as Any?, so the caller must cast it.
 * Code 0 gives a VideoPickerController, code 1 an AlbumPickerController that reports to the
 * activity, and any other code a VideoPickerAdapter.
 */
package ixvelio.app.remove.screen.video.picker

internal class VideoPickerFactory(
    private val activity: VideoPickerActivity,
    private val action: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (action) {
            0 ->
                VideoPickerController(
                    activity.intent.getStringExtra("service") ?: "",
                    activity.applicationContext,
                    activity
                )
            1 ->
                AlbumPickerController().let { controller ->
                    controller.setListener(activity)
                    controller
                }
            else -> VideoPickerAdapter(activity)
        }
    }
}
