/*
 * An immutable bundle of optional transition specs; each field defaults to null, false or an empty
 * map.
 */
package app.transition

import scaling.ScaleSpec
import sizing.ChangeSizeSpec

data class TransitionData(
    val fade: FadeSpec? = null,
    val slide: SlideSpec? = null,
    val changeSize: ChangeSizeSpec? = null,
    val scale: ScaleSpec? = null,
    val hold: Boolean = false,
    val effectsMap: Map<*, *> = emptyMap<Any?, Any?>(),
)
