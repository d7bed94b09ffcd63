package ixvelio.app.remove.screen.editor.customview

import ixvelio.app.remove.melvovan.data.template.Template

/** A template picked in the template menu: the editor takes it as [AiArtResult.setTemplate]. */
fun AiArtResult.onTemplateSelected(template: Template) = setTemplate(template)
