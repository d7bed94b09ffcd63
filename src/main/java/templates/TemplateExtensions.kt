package templates

import ixvelio.app.remove.melvovan.data.template.Template

/** Template helpers of the resize screen, written from their callers. */

/** A size the user typed in (ResizeActivity names such templates "template_custom_<w>_<h>"). */
fun Template.isCustom(): Boolean = id.startsWith("template_custom_")

/** The template's width over its height. */
val Template.aspectRatioValue: Float
    get() = aspectRatio.ratio
