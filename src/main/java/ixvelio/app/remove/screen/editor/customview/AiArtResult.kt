package ixvelio.app.remove.screen.editor.customview

import ixvelio.app.remove.melvovan.data.template.Template

/**
 * What the editor's template menu (TemplateMenuView) asks of its owner, under the name the code
 * gives it; written from that caller: revert the applied template, open the full template list,
 * load the templates again, apply the picked template (null: none).
 */
interface AiArtResult {
    fun revertTemplate()

    fun openTemplateMenu()

    fun fetchTemplates()

    fun setTemplate(template: Template?)
}
