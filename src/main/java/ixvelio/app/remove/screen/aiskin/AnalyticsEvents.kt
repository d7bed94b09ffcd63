package ixvelio.app.remove.screen.aiskin

/**
 * The slider kinds of the AI skin screen, as the index SliderAnalyticsListener logs by
 * (0: SKIN_AI_CLICK_INTENSITY, 1: SKIN_AI_CLICK_WHITENING). Written from its caller (AiSkinActivity).
 */
object AnalyticsEvents {
    const val SLIDER_INTENSITY: Int = 0
    const val SLIDER_WHITENING: Int = 1
}
