/*
 * Text sticker that inflates its layout, checks the required views, binds the boundary, container
 * and text views, and enables the drawing cache so getBitmap can return the text view's cached
 * drawing. setTextWithStyle sets the text and applies an EditorTextStyle in a fixed order:
 * typeface, letter spacing, gravity, size, underline and strikethrough flags, color with opacity
 * as alpha, outline, then shadow. The last style applied is kept in editorTextStyle.
 */
package app.editor.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import database.dao.ButtonAction
import fonts.TypefaceLoader
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.SnapBoundaryView
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle
import ixvelio.app.remove.screen.editor.addtext.OutlineTextView
import viewbinding.ViewFinder as ViewLookup
import viewutil.ViewUtils

class TextStickerView(context: Context) : StickerView(context, null, 0) {

    private val binding: ButtonAction
    internal var styleBuilder: TextStyleBuilder? = null
    var editorTextStyle: EditorTextStyle? = null
    var textDirty = false

    override fun getBitmap(): Bitmap? {
        return getObjectView().drawingCache
    }


    override fun getObjectView() : OutlineTextView{
       return binding.text
    }

    val text: String
        get() = getObjectView().text.toString()

    /**
     * Each decoration flag is set or cleared from the style, so a style without underline removes
     * an earlier underline. A style without shadowColor leaves any earlier shadow in place.
     */
    fun setTextWithStyle(text: String, style: EditorTextStyle) {
        editorTextStyle = style
        getObjectView().apply {
            this.text = text

            // Typeface
            val typeface = TypefaceLoader.load(style.fontFamily, context)
            // Bold alone, italic alone and both map to the matching Typeface style. Neither uses
            // the loaded typeface as it is.
            when {
                style.bold && !style.italic -> setTypeface(typeface, android.graphics.Typeface.BOLD)
                style.italic && !style.bold -> setTypeface(typeface, android.graphics.Typeface.ITALIC)
                style.bold && style.italic -> setTypeface(typeface, android.graphics.Typeface.BOLD_ITALIC)
                else -> setTypeface(typeface)
            }

            // Letter spacing
            letterSpacing = style.letterSpacing / 10f

            // Alignment
            gravity = when (style.alignment.ordinal) {
                // Chosen by the alignment enum's ordinal, not its name: 0 is START, 1 is END, 2 is
                // CENTER, and any other ordinal throws. Reordering the enum's constants changes
                // the mapping.
                0 -> android.view.Gravity.START
                1 -> android.view.Gravity.END
                2 -> android.view.Gravity.CENTER
                else -> throw NoWhenBranchMatchedException()
            }

            // Text size
            ViewUtils.applyTextSize(this, style.textSize)

            // Underline
            if (style.underline) paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            else if ((paintFlags and Paint.UNDERLINE_TEXT_FLAG) > 0) paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()

            // Strikethrough
            if (style.strikethrough) paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            else if ((paintFlags and Paint.STRIKE_THRU_TEXT_FLAG) > 0) paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

            // Color, then opacity as its alpha

            style.color?.let {
                // Color.parseColor throws IllegalArgumentException for an unparsable string.
                setTextColor(Color.parseColor(it))
            }
            // Opacity is treated as a percentage scaled to a byte. For example, 100 gives 255 and
            // 50 gives 127, because 127.5 is truncated.
            val alpha = (style.opacity * 2.55).toInt()
            // Replaces only the alpha byte and keeps the RGB of the current text color. When
            // style.color is null, the previous color's RGB is kept with the new opacity.
            setTextColor((alpha shl 24) or (currentTextColor and 0x00FFFFFF))

            // Outline
            outlineColor = style.outlineColor?.let { Color.parseColor(it) }
            outlineWidth = style.outlineWidth
            outlineAlpha = style.outlineAlpha
            // Forces a redraw so the new outline values are painted.
            invalidate()

            // Shadow
            style.shadowColor?.let {
                val alpha = (style.shadowOpacity * 2.55).toInt()
                // Keeps the parsed RGB and substitutes the shadow opacity, using the same
                // percentage-to-byte scale as the text alpha.
                val color = (Color.parseColor(it) and 0x00FFFFFF) or (alpha shl 24)
                val radians = Math.toRadians(style.shadowAngle.toDouble())
                // The angle in degrees becomes a polar offset. An angle of 0 gives dx equal to the
                // distance and dy of 0. An angle of 90 gives dx of about 0 and dy equal to the
                // distance, which is downward because screen y grows downward.
                val dx = Math.cos(radians).toFloat() * style.shadowDistance
                val dy = style.shadowDistance * Math.sin(radians).toFloat()
                // The radius is a tenth of shadowBlur, so a blur of 25 gives 2.5. A blur of 0
                // gives radius 0, which removes the shadow layer.
                setShadowLayer(style.shadowBlur / 10f, dx, dy, color)
            }
        }
    }

    init {
        initialBitmapScale = 1f
        LayoutInflater.from(context).inflate(R.layout.snap_graphic_text, this)
        val boundaryLayout = ViewLookup.findChild<FrameLayout>(R.id.boundaryContainer, this) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.boundaryContainer)))
        ViewLookup.findChild<ImageView>(R.id.ic_close, this) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.ic_close)))
        ViewLookup.findChild<ImageView>(R.id.ic_resize, this) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.ic_resize)))
        ViewLookup.findChild<ImageView>(R.id.ic_rotate, this) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.ic_rotate)))
        val imageContainer = ViewLookup.findChild<FrameLayout>(R.id.imageContainer, this) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.imageContainer)))
        val textView = ViewLookup.findChild<OutlineTextView>(R.id.text, this) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.text)))
        ViewLookup.findChild<SnapBoundaryView>(R.id.view_bounding, this) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.view_bounding)))
        // The binding holds the boundary layout, the image container and the OutlineTextView that
        // getObjectView returns.
        binding = ButtonAction(this, boundaryLayout, imageContainer, textView)
        setupGestures()
        // Without this, getBitmap would have no cached drawing of the text view to return.
        getObjectView().isDrawingCacheEnabled = true
    }


}
