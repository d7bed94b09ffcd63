package templateutils

import app.ui.helpers.ComposeHelpers
import ixvelio.app.remove.melvovan.data.template.Template

/** [ComposeHelpers.isWhiteCustomTemplate] as an extension, the form the resize sheet calls. */
fun Template.isWhiteCustomTemplate(): Boolean = ComposeHelpers.isWhiteCustomTemplate(this)
