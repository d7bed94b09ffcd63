package app.norvitra

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.image.BitmapUtils
import app.remove.viewmodel.BaseActivity
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.screen.picker.ImagePickerHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ads.ModelSelectionState as AdController

/*
 * The members the passport editor (NorviTraEditorActivity and its handlers EditorActivityAction,
 * EditorPickHandler, EditorResultHandler, EditorSaveCoroutine) calls on its view model and screen,
 * under the names they use. The backdrops are NorviTraViewModel's clothes list (one sheet each on
 * export), the clothes its items list; the picked backdrop's bitmap is its background, the picked
 * cloth's its overlay (drawn as is on export).
 */

/** The backdrops (the backdrop tab's list). */
val NorviTraViewModel.listTabItem: StateFlow<List<ClothItem>> get() = clothes

/** The clothes (the clothes tab's list). */
val NorviTraViewModel.backdropSelection: StateFlow<List<ClothItem>> get() = items

/** The picked cloth's bitmap, none for "none". */
val NorviTraViewModel.listClothItem: StateFlow<Bitmap?> get() = overlay

/** The picked backdrop's bitmap. */
val NorviTraViewModel.clothSelection: StateFlow<Bitmap?> get() = background

/** The preview sheets of a save, for the save-options sheet. */
val NorviTraViewModel.state: StateFlow<List<SaveImageResult>?> get() = savedResults

/** The saved editor states. */
val NorviTraViewModel.initState: MutableSet<NorviTraEditorState> get() = savedStates

val NorviTraViewModel.clothBitmap: MutableStateFlow<Bitmap?> get() = backgroundState

val NorviTraViewModel.clothOverlayBitmap: MutableStateFlow<Bitmap?> get() = overlayState

var NorviTraViewModel.backdropJob: Job?
    get() = sheetJob
    set(value) { sheetJob = value }

var NorviTraViewModel.clothJob: Job?
    get() = exportJob
    set(value) { exportJob = value }

suspend fun NorviTraViewModel.selectBackdrop(item: ClothItem) = LoadClothBitmap(this, item)()

suspend fun NorviTraViewModel.selectCloth(item: ClothItem) = LoadClothOverlayBitmap(this, item)()

/** A picture that may be missing (the "none" cloth has no path): none then. */
suspend fun BitmapUtils.loadImageSuspend(uri: Uri?): Bitmap? = uri?.let { loadImageSuspend(it) }

/**
 * The save before a plan is picked: the sheets of [photo] as [state] lays them out, kept as files
 * (not in the gallery), for the save-options sheet to show.
 */
suspend fun NorviTraViewModel.save(template: PassportTemplate, photo: Uri?, state: NorviTraEditorState) {
    photo ?: return
    savedResults.value = exportSheets(template, photo, state, true)
}

/** The save itself: a sheet per backdrop and the printable A4 sheet, in the gallery. */
suspend fun NorviTraViewModel.renderImages(template: PassportTemplate, photo: Uri?, state: NorviTraEditorState): List<SaveImageResult> =
    if (photo == null) emptyList() else exportSheets(template, photo, state, false)

/** The laid-out preview as the screen shows it, at the format's export size, in the gallery; [state] counts as saved. */
suspend fun NorviTraViewModel.startSave(state: NorviTraEditorState, preview: Bitmap, context: Context, template: PassportTemplate): SaveImageResult? {
    savedStates.add(state)
    return bitmapUtils.saveImageToGallery(bitmap = Bitmap.createScaledBitmap(preview, template.exportWidth, template.exportHeight, true))
}

/** The media permission check before a save: [callback] runs once access is there. */
fun ImagePickerHelper.checkPermission(callback: (Boolean) -> Unit, allowLimited: Boolean) = requestPermissions(callback, allowLimited)

fun NorviTraEditorActivity.currentState(): NorviTraEditorState = getEditorState()

fun NorviTraEditorActivity.viewModel(): NorviTraViewModel = viewModel

fun NorviTraEditorActivity.template(): PassportTemplate = readTemplate()

fun BaseActivity.hideLoading() = hideProgressBar()

/** The editor's save: its sheets in the gallery, then the saved dialog (EditorSaveCoroutine). */
fun NorviTraEditorActivity.saveImage() {
    lifecycleScope.launch { editorSaveCoroutine(this@saveImage) }
}

/** The media permission helper of the editor's save. */
val NorviTraEditorActivity.imagePicker: Lazy<ImagePickerHelper>
    get() = lazy { EditorActivityAction(this, 0)() as ImagePickerHelper }

/** The ads of the editor's watch-an-ad save. */
val NorviTraEditorActivity.adController: Lazy<AdController>
    get() = lazy { EditorViewModelProvider(this, 0)() as AdController }
