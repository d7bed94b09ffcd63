package ixvelio.app.remove.screen.video.picker

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

internal class VideoPickerCallback(
    private val activity: VideoPickerActivity,
    private val action: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (action) {
            0 -> {
                p1 as PermissionOption
                when (p1) {
                    PermissionOption.RequestPermission ->
                        activity.manager2.request(
                            VideoPickerCallback(activity, 1),
                            false
                        )
                    PermissionOption.OpenSettings -> {
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        )
                        val uri = Uri.fromParts(
                            "package",
                            activity.packageName,
                            null
                        )
                        intent.data = uri
                        activity.startActivity(intent)
                    }
                }
            }
            1 -> {
                p1 as Boolean
                activity.binding.permissionContainer.visibility =
                    if (activity.manager2.isDenied) View.VISIBLE else View.GONE
                if (p1) activity.videoPickerViewModel.init()
            }
            2 -> {
                p1 as n7.s_2
                if (p1.c.a) activity.galleryAdapter.requestModelBuild()
            }
            else -> {
                p1 as Boolean
                if (p1) activity.videoPickerViewModel.init()
            }
        }
        return Unit
    }
}
