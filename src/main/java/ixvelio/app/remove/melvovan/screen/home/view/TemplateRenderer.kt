/*
 * Draws a template preview into a new bitmap: the background first, then each shown concept in
 * list order, so later concepts paint over earlier ones. Image and text concepts each build a
 * LayerTransformInfo from their position and the template's aspect width. Each then gets a source
 * bitmap and passes it to drawLayer, which paints it through TextBitmapRenderer.drawTransformed.
 * Bitmap loads are retried once after a 100 ms pause. Any failed step makes renderTemplate return
 * null rather than a partial preview.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.support.v4.media.session.b_2
import kotlinx.coroutines.delay
import conversion.toLayerOutline as findOutlineLayer
import conversion.toLayerShadow as findShadowLayer
import util.DimensionUtils
import outline.isNoOutline
import app.ui.callbacks.TextBitmapRenderer
import app.ui.callbacks.buildOutline
import app.ui.callbacks.buildShadow
import app.ui.helpers.ComposeHelpers
import shadow.isNullOrEmpty
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.common.toTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/**
 * Renders a template into a Bitmap for preview.
 * Uses TextBitmapRenderer for all drawing.
 */
object TemplateRenderer {

    suspend fun renderTemplate(template: Template, context: Context, outWidth: Int): Bitmap? {
        val aspectWidth = template.aspectRatio.width
        val aspectHeight = template.aspectRatio.height
        // The height keeps the template's aspect ratio, and multiplying before the integer
        // division keeps precision: aspect 9:16 with outWidth 1080 gives 16*1080/9 = 1920.
        // aspectWidth must be nonzero.
        val outHeight = aspectHeight * outWidth / aspectWidth
        val bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 1. Draw background
        val bgDrawn = drawBackground(canvas, template, context)
        if (!bgDrawn) return null

        // 2. Draw visible concepts
        val showList = template.concepts.filter { it.isShow != false }

        // A null isShow counts as shown, so only an explicit false hides a concept.
        for (concept in showList) {
            // image is checked before text, so a concept carrying both is drawn as an image. A
            // concept with neither is skipped and still counts as success.
            val success = when {
                concept.image != null -> drawImageConcept(canvas, template, concept, context)
                concept.text != null -> drawTextConcept(canvas, template, concept, context)
                else -> true
            }
            // The first concept that fails stops the loop and makes the whole preview null.
            if (!success) return null
        }
        return bitmap
    }

    suspend fun drawBackground(canvas: Canvas, template: Template, context: Context): Boolean {
        // With no background, the canvas keeps the transparent pixels of the new bitmap, and this
        // counts as success.
        val background = template.background ?: return true
        val imagePath = background.image?.getOptimizeHomePreviewPath()

        // Load background bitmap, trying twice
        var bgBitmap: Bitmap? = null
        // Each attempt tries one source, chosen by what the background has: an image path, else a
        // color accepted by b_2.D, else the R.drawable.im_transparent_bg drawable. Every failed
        // attempt waits 100 ms, including the second one.
        for (attempt in 0 until 2) {
            if (!imagePath.isNullOrBlank()) {
                val imageUri = Uri.parse(imagePath)
                bgBitmap = DimensionUtils.loadBitmap(context, imageUri)
                if (bgBitmap != null) break
            } else {
                val colorStr = background.color
                if (b_2.D(colorStr)) {
                    val colorInt = b_2.V(colorStr)
                    // The color fill is sized to the whole canvas, not to an image size.
                    bgBitmap = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
                    bgBitmap!!.eraseColor(colorInt)
                    break
                } else {
                    val drawable = ComposeHelpers.getIconDrawable(
                        context,
                        R.drawable.im_transparent_bg
                    )
                    if (drawable != null) {
                        val width = drawable.intrinsicWidth
                        val height = drawable.intrinsicHeight
                        // Both branches give a bitmap at the drawable's intrinsic size. A
                        // BitmapDrawable's bitmap is rescaled only when its size differs; any
                        // other drawable is drawn into a fresh bitmap.
                        val source = when (drawable) {
                            is BitmapDrawable -> {
                                val srcBitmap = drawable.bitmap
                                if (srcBitmap == null) {
                                    null
                                } else if (width == srcBitmap.width && height == srcBitmap.height) {
                                    srcBitmap
                                } else {
                                    Bitmap.createScaledBitmap(srcBitmap, width, height, true)
                                }
                            }
                            else -> {
                                // Copy the old bounds before they are overwritten
                                val oldBounds = drawable.bounds
                                val left = oldBounds.left
                                val top = oldBounds.top
                                val right = oldBounds.right
                                val bottom = oldBounds.bottom
                                val target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                                drawable.setBounds(0, 0, width, height)
                                drawable.draw(Canvas(target))
                                // Putting the previous bounds back leaves the drawable's bounds as
                                // they were before this draw.
                                drawable.setBounds(left, top, right, bottom)
                                target
                            }
                        }
                        // Copying gives a new immutable ARGB_8888 bitmap, so the recycle at the
                        // end works on the copy and not on the drawable's bitmap.
                        bgBitmap = source?.copy(Bitmap.Config.ARGB_8888, false)
                        if (bgBitmap != null) break
                    }
                }
            }
            delay(100)
        }
        // After two failed attempts, the whole render fails.
        if (bgBitmap == null) return false

        // Build transform info
        val tI = if (background.position != null && background.image != null) {
            LayerTransformInfo(
                rotation = background.position.getRotation360(),
                scaleX = background.position.getSclX(),
                scaleY = background.position.getSclY(),
                centerX = background.position.center.x,
                centerY = background.position.center.y,
                imageWidth = background.image.width.toInt(),
                aspectWidth = template.aspectRatio.width,
                imageHeight = background.image.height.toInt(),
            )
        } else LayerTransformInfo()

        // Use TextBitmapRenderer to draw
        TextBitmapRenderer.drawTransformed(canvas, bgBitmap!!, tI)

        // Clean up
        bgBitmap!!.recycle()
        return true
    }


    /**
     * Paints one layer from back to front: the shadow, then the outline, then the source bitmap on
     * top, all with the layer's transform. It recycles the bitmap passed in at the end, so callers
     * must not use it afterwards.
     */
    suspend fun drawLayer(
        canvas: Canvas,
        concept: Concept,
        bitmap: Bitmap,
        tI: LayerTransformInfo,
    ) {
        // Outline bitmap, or the bitmap itself when there is no outline
        val layerOutline: LayerOutline? = concept.findOutlineLayer()
        // With no outline, liveOutline is the source bitmap itself and is drawn only once.
        val liveOutline = when {
            layerOutline.isNoOutline() -> bitmap
            else -> TextBitmapRenderer.buildOutline(layerOutline, bitmap)
        }
        val layerShadow: LayerShadow? = concept.findShadowLayer()
        if (!layerShadow.isNullOrEmpty()) {
            // The shadow is built from the outlined bitmap, so the outline also casts a shadow.
            val shadowBitmap = TextBitmapRenderer.buildShadow(layerShadow, liveOutline)
            // A shadow or outline bitmap can be larger than the source, so its imageWidth is
            // scaled by the width ratio to keep the same scale: a 200 px source, a 240 px shadow
            // and an imageWidth of 100 give 100*240/200 = 120.
            shadowBitmap?.let {
                // Shadow is offset by its distance relative to the aspect width
                val drawTI = tI.copy(
                    imageWidth = tI.imageWidth * it.width / bitmap.width,
                    centerX = tI.centerX + layerShadow.distanceX / tI.aspectWidth,
                    centerY = tI.centerY + layerShadow.distanceY / tI.aspectWidth,
                )
                TextBitmapRenderer.drawTransformed(canvas, it, drawTI)
                // Only the shadow is recycled here, because liveOutline is still needed for the
                // outline pass.
                it.recycle()
            }
        }

        // The identity check skips the outline pass when liveOutline is the source bitmap itself,
        // which is drawn below anyway.
        liveOutline?.takeIf { it !== bitmap }?.let {
            val drawTI = tI.copy(
                imageWidth = tI.imageWidth * it.width / bitmap.width,
            )
            TextBitmapRenderer.drawTransformed(canvas, it, drawTI)
        }

        TextBitmapRenderer.drawTransformed(canvas, bitmap, tI)

        // This frees the loaded, tinted or rendered bitmap handed in by drawImageConcept or
        // drawTextConcept.
        bitmap.recycle()
    }

    /**
     * Returns false, which fails the whole render, when the concept has no image, when the chosen
     * path is null, or when both loads fail.
     */
    suspend fun drawImageConcept(
        canvas: Canvas,
        template: Template,
        concept: Concept,
        context: Context
    ): Boolean {
        val image = concept.image ?: return false
        val imagePath =
            if (concept.isAutoLightOn == true) {
                concept.autoLightImage
            } else {
                image.getOptimizeHomePreviewPath()
            } ?: return false
        val imageUri = Uri.parse(imagePath)

        // Build transform
        val tI = LayerTransformInfo(
            rotation = concept.position.getRotation360(),
            scaleX = concept.position.getSclX(),
            scaleY = concept.position.getSclY(),
            centerX = concept.position.center.x,
            centerY = concept.position.center.y,
            imageWidth = image.width.toInt(),
            aspectWidth = template.aspectRatio.width,
            imageHeight = image.height.toInt(),
        )

        // Load image bitmap, trying twice
        var bitmap: Bitmap? = null
        for (attempt in 0 until 2) {
            bitmap = TextBitmapRenderer.loadBitmap(context, imageUri)
            if (bitmap != null) break

            delay(100)
        }
        var liveBitmap = bitmap ?: return false
        // Tinting is applied only to graphic concepts whose color passes b_2.D; all other image
        // concepts are drawn with their loaded colors.
        if (concept.isGraphic() && concept.getColor()?.let { b_2.D(it) } == true) {
            liveBitmap = TextBitmapRenderer.tintWithColor(liveBitmap, concept.getColor() ?: "")
        }
        drawLayer(canvas, concept, liveBitmap, tI)
        return true
    }

    /**
     * Once the concept has text, this always returns true. Its tI sets no imageHeight, and the
     * text bitmap is rendered at tI.imageWidth pixels, the text's own width, before going through
     * the same drawLayer path as images.
     */
    suspend fun drawTextConcept(
        canvas: Canvas,
        template: Template,
        concept: Concept,
        context: Context
    ): Boolean {
        val text = concept.text ?: return false
        // Convert to TextItem
        val textItem = text.toTextItem()

        // Build transform
        val tI = LayerTransformInfo(
            rotation = concept.position.getRotation360(),
            scaleX = concept.position.getSclX(),
            scaleY = concept.position.getSclY(),
            centerX = concept.position.center.x,
            centerY = concept.position.center.y,
            imageWidth = text.width.toInt(),
            aspectWidth = template.aspectRatio.width,
        )

        // Render text bitmap at the layer's image width
        val liveBitmap = TextBitmapRenderer.renderTextToBitmap(textItem, context, tI.imageWidth)

        drawLayer(canvas, concept, liveBitmap, tI)
        return true
    }
}
