package app.home

import androidx.compose.runtime.staticCompositionLocalOf

/** What a home banner reports its clicks to (LimitedDealPopups.BottomBanner: the strip and its close button). */
fun interface BannerClicks {
    fun trackClick()
}

/**
 * The banner click tracker the limited-deal banner reads. No screen provides another, so a click
 * is reported to nothing beyond the actions the banner is given.
 */
val LocalBannerClickTracker = staticCompositionLocalOf { BannerClicks {} }
