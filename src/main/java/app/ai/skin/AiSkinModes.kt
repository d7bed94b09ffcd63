package app.ai.skin

/**
 * The AI skin screen's view modes (AiSkinViewModel.modeState): the filtered image, or the original
 * shown over it while the preview button is held. Written from their callers (AiSkinViewModel).
 */
object DefaultMode {
    override fun toString(): String = "DefaultMode"
}

object BeforeAfterMode {
    override fun toString(): String = "BeforeAfterMode"
}
