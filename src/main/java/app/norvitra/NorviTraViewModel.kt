/*
 * Renders passport-photo sheets by layering a centered background item, the user's photo and an
 * optional clothing layer onto a new bitmap, then saving it to a temporary URI or to the gallery.
 * exportSheets drives the flow. It renders one sheet per distinct background choice through
 * renderSheet. It then turns the first saved sheet into either a white-bordered 2x2 print or an A4
 * page with a size caption. exportWithServer reloads those saved sheets as bitmaps, while
 * exportLocally draws a single sheet in memory with an optional watermark.
 */
package app.norvitra

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import androidx.lifecycle.viewModelScope
import integrity.ApiService as ComposeConfig
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import app.async.BitmapUtils.drawTransformedBitmap
import com.bumptech.glide.e_2
import kotlinx.coroutines.Job as g2_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo
import app.norvitra.NorviTraEditorState as EditorState

/**
 * The four dependencies go straight to EditorViewModel, and the bitmapUtils and context used below
 * come from that base class.
 */
class NorviTraViewModel(
    bitmapUtils: BitmapUtils,
    repository: PlanRepository,
    context: Context,
    composeConfig: ComposeConfig,
) : EditorViewModel(bitmapUtils, repository, context, composeConfig) {
    /**
     * Each mutable flow is public beside a read-only view: writers update the State flow and
     * observers collect the view. A non-null overlayState makes drawClothLayer draw that bitmap
     * instead of loading the item.
     */
    val clothesState = MutableStateFlow<List<ClothItem>>(emptyList())
    val clothes = clothesState.asStateFlow()
    val itemsState = MutableStateFlow<List<ClothItem>>(emptyList())
    val items = itemsState.asStateFlow()
    val backgroundState = MutableStateFlow<Bitmap?>(null)
    val background = backgroundState.asStateFlow()
    val overlayState = MutableStateFlow<Bitmap?>(null)
    val overlay = overlayState.asStateFlow()
    val photoState = MutableStateFlow<Bitmap?>(null)
    val photo = photoState.asStateFlow()
    val savedUris = LinkedHashSet<Uri>()
    var sheetJob: g2_2? = null
    var exportJob: g2_2? = null
    /** The editor states saved so far (the editor's back asks nothing when the current one is among them). */
    val savedStates = LinkedHashSet<EditorState>()
    /** The preview sheets of the editor's save, which its save-options sheet shows. */
    val savedResults = MutableStateFlow<List<SaveImageResult>?>(null)

    /**
     * Both collectors start at construction and run in viewModelScope, so they end when the view
     * model is cleared.
     */
    init {
        viewModelScope.launch { collectPassportResult(this@NorviTraViewModel) }
        viewModelScope.launch { collectTemplateResult(this@NorviTraViewModel) }
    }

    suspend fun exportSheets(
        template: PassportTemplate,
        hair: Uri,
        text: EditorState,
        white: Boolean,
    ): List<SaveImageResult> {
        // The current background first, then up to three cloth items, without repeats
        val results =
            buildList<ClothItem> {
                // The background goes first, so the first result is the sheet with the current
                // background, which later feeds the extra print. For example, background B with
                // clothes [B, C, D, E] gives [B, B, C, D], and distinct leaves [B, C, D], so three
                // sheets are rendered.
                text.background?.let { add(it) }
                addAll(clothes.value.take(3))
            }
                .distinct()
                .map { item ->
                    renderSheet(
                        template,
                        hair,
                        text.withBackground(item),
                        template.exportWidth,
                        template.exportHeight,
                        white,
                    )
                }
                .toMutableList()
        // Only the first sheet's saved URI gets the extra print. If that sheet failed to save or
        // has no URI, no extra image is added. white picks the bordered 2x2 print, otherwise the
        // A4 page.
        results.firstOrNull()
            ?.savedUri
            ?.let {
                if (white) {
                    results.add(saveBorderedImage(it))
                } else {
                    results.add(saveSizeInfoImage(it, template))
                }
            }
        // Failed saves from renderSheet or from the extra print are null and are dropped here, so
        // the list holds zero to five results.
        return results.filterNotNull()
    }

    suspend fun saveBorderedImage(uri: Uri): SaveImageResult? {
        // If the sheet cannot be loaded, this returns null and nothing is saved.
        val bm = bitmapUtils.loadImageSuspend(uri) ?: return null
        // The canvas fits the grid exactly: two copies plus the 8 px gap in each direction, so a
        // 600x800 sheet gives 1208x1608.
        val canvas1 =
            Bitmap.createBitmap(bm.width * 2 + 8, bm.height * 2 + 8, Bitmap.Config.ARGB_8888)
        val canvas2 = Canvas(canvas1).apply {
            drawColor(Color.WHITE)
            drawBitmapGrid(this, bm, 0f, 0f, 8f)
        }
        // The temp URI fills both fields of the result.
        return bitmapUtils.saveTempBitmapAsUri(bitmap = canvas1)
            ?.let { saved -> SaveImageResult(saved, saved) }
    }

    suspend fun saveSizeInfoImage(
        uri: Uri,
        template: PassportTemplate,
    ): SaveImageResult? {
        // A4 sheet in inches at the template's DPI
        val bitmap = Bitmap.createBitmap(
            (template.dpi * 8.267716f).toInt(),
            (template.dpi * 11.692913686196635).toInt(),
            Bitmap.Config.ARGB_8888,
        )
        // At 300 dpi the page is 2480 by 3507 px, because toInt truncates 3507.87. Every position
        // and size below is written for 300 dpi and scaled by dpi/300, so the layout keeps its
        // physical size at any DPI.
        val canvas = Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            val fill = Paint().apply {
                color = Color.BLACK
                // At 600 dpi, for example, the text size is 76.
                textSize = (template.dpi.toFloat() * 38f) / 300f
            }
            drawText(
                "Photo size: ${template.sizeText}",
                (template.dpi.toFloat() * 60f) / 300f,
                (template.dpi.toFloat() * 60f) / 300f,
                fill,
            )
            // apply is inline, so this return leaves saveSizeInfoImage with null and nothing is
            // saved. The caption already drawn is discarded.
            val bm = bitmapUtils.loadImageSuspend(uri) ?: return null
            // At 300 dpi the grid starts at 125 by 200 px with 20 px gaps.
            drawBitmapGrid(
                this,
                bm,
                (template.dpi.toFloat() * 125f) / 300f,
                (template.dpi.toFloat() * 200f) / 300f,
                (template.dpi.toFloat() * 20f) / 300f,
            )
        }
        // Unlike the bordered print, this page goes straight to the gallery.
        return bitmapUtils.saveImageToGallery(bitmap = bitmap)
    }

    suspend fun drawClothLayer(
        canvas: Canvas,
        selected: ClothItem,
        info: NorviTraLayerTransformInfo,
    ) {
        // A non-null overlay takes priority, and the selected item's path is then never loaded.
        overlayState.value?.let {
            drawTransformedBitmap(it, canvas, info)
            return
        }

        // If the item's image cannot be loaded, the layer is skipped silently, with no error
        // event.
        val bm =
            bitmapUtils.loadImageSuspend(Uri.parse(selected.path ?: "")) ?: return
        drawTransformedBitmap(bm, canvas, info)
    }

    suspend fun drawClothCentered(
        selected: ClothItem,
        canvas: Canvas,
    ) {
        val matrix = Matrix()
        val bm =
            bitmapUtils.loadImageSuspend(Uri.parse(selected.path ?: "")) ?: return
        val x = canvas.width / 2f
        val y = canvas.height / 2f
        // The translate comes first so that the bitmap's center sits on the canvas center. The
        // scale then pivots on that same point, which keeps the image centered.
        matrix.postTranslate(x - bm.width / 2f, y - bm.height / 2f)
        // Scale the bitmap to fit the canvas, keeping its aspect ratio
        val scale =
            e_2.G(bm.width.toFloat() / bm.height, canvas.width, canvas.height).width.toFloat() / bm.width
        // scale is the width of the size that e_2.G returns divided by the bitmap's width. It is
        // used for both axes, so the aspect ratio is kept.
        matrix.postScale(scale, scale, x, y)
        canvas.drawBitmap(bm, matrix, null)
    }

    suspend fun drawPhotoLayer(
        photo: Uri,
        canvas: Canvas,
        info: NorviTraLayerTransformInfo,
    ) {
        // A failed photo load reports an error and sends ImageLoadFailed, then returns. Callers
        // still draw the other layers and save the sheet.
        val bitmap = bitmapUtils.loadImageSuspend(photo) ?: run {
            reportError()
            handleEvent(MakeupEvent.ImageLoadFailed)
            return
        }
        drawTransformedBitmap(bitmap, canvas, info)
    }

    suspend fun renderSheet(
        template: PassportTemplate,
        photo: Uri,
        text: EditorState,
        width: Int,
        height: Int,
        white: Boolean,
    ): SaveImageResult? {
        val sheetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val sheetCanvas = Canvas(sheetBitmap)

        // The drawing order sets the stacking: background at the bottom, then the photo, then
        // clothing on top.
        text.background?.let { bg ->
            drawClothCentered(bg, sheetCanvas)
        }

        drawPhotoLayer(photo, sheetCanvas, text.profileTransformInfo)

        text.clothItem?.let { c ->
            drawClothLayer(sheetCanvas, c, text.clothTransformInfo)
        }

        // The file name suffix comes from the template's size and unit; width 35, height 45 and
        // unit mm give 35_45_mm. It is used only for the temp file in the white path.
        val name = "${template.width}_${template.height}_${template.unit}"
        // With white, the sheet stays a temp URI, which the bordered print can then load.
        // Otherwise it is saved straight to the gallery.
        return if (white) {
            bitmapUtils.saveTempBitmapAsUri(
                bitmap = sheetBitmap,
                fileNameSuffix = name,
            )?.let { saved -> SaveImageResult(saved, saved) }
        } else {
            bitmapUtils.saveImageToGallery(
                bitmap = sheetBitmap,
            )
        }
    }

    /** The passport photos of the last export (ExportPassportPhotos, RefreshPassportPhotos). */
    val passportPhotos = MutableStateFlow<List<Bitmap>>(emptyList())

    /** Shows the loading dialog, which the user may close when [cancelable]. */
    fun setLoading(cancelable: Boolean) = t(cancelable)

    /** Closes the loading dialog of a refresh. */
    fun finishRefresh() = p()

    /** The full-size sheets (exportSheets: the backend's cut-out photo on each background), as bitmaps. */
    suspend fun exportWithServer(
        template: PassportTemplate,
        uri: Uri,
        options: EditorState,
        white: Boolean,
    ): List<Bitmap> =
        exportSheets(template, uri, options, white).mapNotNull { result ->
            result.savedUri?.let { bitmapUtils.loadImageSuspend(it) }
        }

    /** One sheet of [widthDp] x [heightDp] drawn here (background, photo, clothing), with the app's name when [watermarkEnabled]. */
    suspend fun exportLocally(
        template: PassportTemplate,
        uri: Uri,
        editorConfig: EditorState,
        widthDp: Int,
        heightDp: Int,
        watermarkEnabled: Boolean,
    ): Bitmap {
        // Unlike renderSheet, this only returns the bitmap and never saves it. The two sizes are
        // used directly as pixel dimensions.
        val bitmap = Bitmap.createBitmap(widthDp, heightDp, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        editorConfig.background?.let { drawClothCentered(it, canvas) }
        drawPhotoLayer(uri, canvas, editorConfig.profileTransformInfo)
        editorConfig.clothItem?.let { drawClothLayer(canvas, it, editorConfig.clothTransformInfo) }
        if (watermarkEnabled) {
            // The watermark is half-transparent white, and its size is 1/20 of the height. With
            // heightDp 1000 the text is 50 px, right-aligned 25 px from the right edge, with its
            // baseline 25 px above the bottom.
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.argb(128, 255, 255, 255)
                textSize = heightDp / 20f
                textAlign = Paint.Align.RIGHT
            }
            canvas.drawText(context.getString(ixvelio.app.remove.R.string.app_name), widthDp - paint.textSize / 2, heightDp - paint.textSize / 2, paint)
        }
        return bitmap
    }

    companion object {
        // Draws the bitmap four times as a 2x2 grid
        fun drawBitmapGrid(
            canvas: Canvas,
            bitmap: Bitmap,
            startX: Float,
            startY: Float,
            spacing: Float,
        ) {
            // Each copy is offset by the bitmap's own size plus spacing. The grid therefore covers
            // 2*width+spacing by 2*height+spacing from the start point.
            canvas.drawBitmap(bitmap, startX, startY, null)
            canvas.drawBitmap(bitmap, startX + bitmap.width + spacing, startY, null)
            canvas.drawBitmap(bitmap, startX, startY + bitmap.height + spacing, null)
            canvas.drawBitmap(
                bitmap,
                startX + bitmap.width + spacing,
                startY + bitmap.height + spacing,
                null,
            )
        }
    }
}
