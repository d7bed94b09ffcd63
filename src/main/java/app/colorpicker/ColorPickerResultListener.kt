/*
 * Passes a fragment result to a callback and picks how to read it by mode: mode 0 forwards a
 * non-null "bundle_color" string from a "color_picker" result, mode 1 forwards "KEY_REMOVE_ONCE"
 * for any request key, and other modes forward the option at index "selected_option" of an
 * "update_permission" result.
 */
package app.colorpicker

import android.os.Bundle
import androidx.fragment.app.m1_2
import callbacks.ResultCallback
import ixvelio.app.remove.screen.video.picker.PermissionOption as MineBexViewModel

class ColorPickerResultListener(
    val mode: Int,
    val callback: ResultCallback
) : m1_2 {
    override fun e(
        bundle: Bundle,
        requestKey: String
    ) {
        if (mode == 0){
            when (requestKey) {
                "color_picker" -> {
                    val color = bundle.getString("bundle_color")
                    if (color != null) {
                        callback.invoke(color)
                    }
                }
            }
        }
        else if (mode == 1){
            // A missing flag reads as false and is still forwarded.
            val menuId = bundle.getBoolean("KEY_REMOVE_ONCE", false)
            callback.invoke(menuId)
        }
        else{
            when (requestKey) {
                "update_permission" -> {
                    val menuId = bundle.getInt("selected_option", -1)
                    // -1 is the default for a missing key, so in that case nothing is forwarded.
                    if (menuId != -1) {
                        callback.invoke(
                            MineBexViewModel.entries[menuId] as MineBexViewModel
                        )
                    }
                }
            }
        }
    }
}
