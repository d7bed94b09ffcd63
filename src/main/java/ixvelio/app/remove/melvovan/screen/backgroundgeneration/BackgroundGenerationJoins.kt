package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.content.Intent
import app.image.AppConfig
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyle
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeController

// Members this screen's callbacks, progress bar and sheets call under other names than the ones
// they are written under.

/** The list's pro flag ([BackgroundGenerationController.isPro]) as BackgroundGenerationCallback kind 3 sets it. */
internal var BackgroundGenerationController.pro: Boolean
    get() = isPro
    set(value) {
        isPro = value
    }

/** Every style there is to generate ([BackgroundGenerationViewModel.styleList]), as the progress bar counts them. */
internal val BackgroundGenerationViewModel.templatesState: Lazy<List<BackgroundGenerationStyle>>
    get() = styleList

/** The templates shown so far ([BackgroundGenerationViewModel.getTemplates]). */
internal fun BackgroundGenerationViewModel.currentTemplates(): List<Template>? = getTemplates()

/** The bundled templates ([AppConfig.getTemplates]), as the resize sheet lists their sizes. */
internal fun AppConfig.templates(): List<Template> = getTemplates()

internal fun ResizeController.setItems(templates: List<Template>) {
    items = templates
}

internal fun ResizeController.setCallback(onClick: ((Template) -> Unit)?) {
    callback = onClick
}

/** The resize sheet's "original size" entry, as ResizeActivity makes it. */
internal fun Template_Original(aspectRatio: AspectRatio): Template = Template(
    id = "Template_Original_Id",
    titleIdName = "common_original",
    aspectRatio = aspectRatio,
    background = Background(color = "#ffffff"),
)

/** The resize sheet's click handlers by their kind: 0 the close button, any other a picked size. */
internal fun ResizeSheetAction(sheet: ResizeBottomSheetFragment, kind: Int): ResizeSheetAction =
    if (kind == 0) ResizeSheetAction.SeeAll(sheet) else ResizeSheetAction.OnClick(sheet)

/** The layer editor's intent with its extras, as the templates screen and the picker build it. */
fun LayerEditorActivity.Companion.createIntent(
    context: Context,
    template: Template,
    backgroundSelected: Boolean,
    stockOpen: Boolean,
): Intent = Intent(context, LayerEditorActivity::class.java)
    .putExtra("data", template)
    .putExtra("ARG_BACKGROUND_SELECTED", backgroundSelected)
    .putExtra("ARG_BACKGROUND_STOCK_OPEN", stockOpen)
