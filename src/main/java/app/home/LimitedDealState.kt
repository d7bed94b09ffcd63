/*
 * Home UI state for a limited deal: start time, duration, discount text and value, plus an
 * optional config.
 */
package app.home

import ixvelio.app.remove.data.LimitedDealConfig

data class LimitedDealState(
    val startTimeMillis: Long,
    val durationMillis: Long,
    val discountText: String,
    val discount: Float,
    val config: LimitedDealConfig?,
) : HomeUiState2() {
    /**
     * The text begins with LimitedDeal, not the class name.
     */
    override fun toString(): String =
        "LimitedDeal(startTimeMillis=$startTimeMillis, durationMillis=$durationMillis, discountText=$discountText, discount=$discount, config=$config)"
}
