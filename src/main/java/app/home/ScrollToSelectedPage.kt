/*
 * After the item's delay, reports the scroll through onScrolled, but only when enabled.
 */
package app.home

import banners.TitleItem
import kotlinx.coroutines.delay

internal suspend fun scrollToSelectedPage(
    enabled: Boolean,
    item: TitleItem,
    onScrolled: () -> Unit,
) {
    if (enabled) {
        delay(item.delayMillis)
        onScrolled()
    }
}
