package app.effects

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** The layer shadow's checks, as ShadowBlurTask makes them. */
object ShadowChecks {
    /** Whether [shadow] draws nothing: the "none" shadow (or one without an id). */
    @JvmStatic
    fun isDisabled(shadow: LayerShadow): Boolean = shadow.isNone
}
