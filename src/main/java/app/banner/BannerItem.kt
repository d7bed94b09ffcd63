package app.banner

import ixvelio.app.remove.data.HeadlineOptionConfig

/** A banner of the home screen's top pager, read from the HOME_TOP_BANNERS config (written from its callers). */
abstract class BannerItem {
    abstract val deepLink: String
    abstract val headline: HeadlineOptionConfig?
}

/** The config's banner "type" values. */
enum class BannerType(val value: String) {
    IMAGE("image"),
    LOTTIE("lottie"),
    PROCESSING("processing"),
}

/** An image banner shown for [duration]. */
data class TitleItem(
    val imageUrl: String,
    val duration: Long,
    override val deepLink: String,
    override val headline: HeadlineOptionConfig? = null,
) : BannerItem() {
    /** How long the page stays before the pager moves on (scrollToSelectedPage). */
    val delayMillis: Long get() = duration
}

/** A Lottie animation banner. */
data class LinkItem(
    val lottieUrl: String,
    override val deepLink: String,
    override val headline: HeadlineOptionConfig? = null,
) : BannerItem()

/** A before/after banner: the original image, the processing animation and the result. */
data class ProcessingItem(
    val originalImage: String,
    val processingLottie: String? = null,
    val resultImage: String? = null,
    override val deepLink: String,
    override val headline: HeadlineOptionConfig? = null,
) : BannerItem()

/** A page that shows nothing (home's pager draws no content for it). */
object EmptyBannerItem : BannerItem() {
    override val deepLink: String = ""
    override val headline: HeadlineOptionConfig? = null
}
