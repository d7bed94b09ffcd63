/*
 * Holds device-side settings mapped from JSON keys via the aliased SerializedName annotation.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class OneDeviceConfig(
    @b_2("text_detection")
    val textDetection: TextDetection?,
    @b_2("enable_snap_bg")
    val enableMelvoVan: Boolean? = true
) {

    data class TextDetection(@b_2("accuracy") val accuracy: Float?,
                             @b_2("enable") val enable: Boolean?)

    companion object {
        /**
         * Static fallback with accuracy 0.5 and detection on; enableMelvoVan keeps its default of
         * true.
         */
        @JvmField
        val default =
            OneDeviceConfig(textDetection = TextDetection(accuracy = 0.5f, enable = true))

    }
}
