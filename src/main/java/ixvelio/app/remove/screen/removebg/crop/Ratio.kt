package ixvelio.app.remove.screen.removebg.crop

/** A crop ratio the crop screen offers: a fixed width:height, or one of the presets. */
sealed interface Ratio

/** A fixed ratio of [width] to [height]. */
data class CustomRatio(val width: Int, val height: Int) : Ratio

/** Free cropping, or the ratio of the source image. */
enum class RatioPreset : Ratio {
    FREE,
    ORIGINAL,
}
