/*
 * Gson-mapped native-ad placement switches under a master enable flag.
 */
package ixvelio.app.remove.data

import app.async.AppUtils.booleanOrFalse
import com.google.gson.annotations.SerializedName as b_2

data class NativeAdsConfig(
    @b_2("enable")
    val enable: Boolean?,
    @b_2("home_banner")
    val homeBanner: Boolean?,
    @b_2("saved_image_popup")
    val savedImagePopup: Boolean?,
    @b_2("image_picker")
    val imagePicker: Boolean?,
    @b_2("anime_style_picker")
    val animeStylePicker: Boolean?,
) {
    /**
     * Each getter passes the master flag and its own flag through booleanOrFalse and ANDs them, so
     * a placement is on only when both results are true.
     */
    val homeBannerEnabled
        get() = enable.booleanOrFalse() && homeBanner.booleanOrFalse()

    val imagePickerEnabled
        get() = enable.booleanOrFalse() && imagePicker.booleanOrFalse()

    val savedImagePopupEnabled
        get() = enable.booleanOrFalse() && savedImagePopup.booleanOrFalse()

    val animeStylePickerEnabled
        get() = enable.booleanOrFalse() && animeStylePicker.booleanOrFalse()
}
