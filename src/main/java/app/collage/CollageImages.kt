package app.collage

import android.net.Uri
import app.editor.bitmap.CollageItemData
import ixvelio.app.remove.melvovan.data.template.Template
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The collage cells of [template] filled with the picked [uris] in order (PickerViewModel.collageImages
 * combines the two): the combine step is TemplateLambda kind 0, run here as the suspend lambda it is.
 */
suspend fun collageImagesOf(uris: List<Uri>, template: Template?): List<CollageItemData> =
    suspendCoroutineUninterceptedOrReturn { c -> TemplateLambda(3, null, 0).invoke(uris, template, c) }
