/*
 * Turns a chosen template into a launch of the single-photo asset picker, handing the template on
 * inside the picker intent.
 */
package ixvelio.app.remove.screen.templates

import app.media.MediaKind
import app.picker.ui.AssetPickerIntents
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment

class TemplatesFragment : TemplateListFragment() {

    override fun openEditor(template: Template, isOpenPremium: Boolean, isPreviewProcessed: Boolean) {
        // The isOpenPremium and isPreviewProcessed arguments are not used. Every template goes to
        // the same "templates" photo picker config with single selection.
        val intent = AssetPickerIntents.createIntent(
            requireActivity(),
            AssetPickerConfig(
                "templates",
                MediaKind.PHOTO,
                SelectionType.Single.instance,
                true,
                false,
            ),
            template,
        )
        startActivity(intent)
    }
}
