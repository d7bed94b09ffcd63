package ratio

import ixvelio.app.remove.melvovan.data.template.Template

/** Width over height of the template's aspect ratio. */
fun Template.getAspectRatioValue(): Float = aspectRatio.width.toFloat() / aspectRatio.height

/** The template's aspect ratio as "<width over height>:1", the form a dimension ratio takes. */
fun Template.getAspectRatioText(): String = getAspectRatioValue().toString() + ":1"
