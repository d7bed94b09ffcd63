/*
 * Shows one picture with a layer of stickers over it and keeps that layer's bookkeeping. Adding or
 * removing a sticker changes both the graphicContainer children and graphicViews, then reports the
 * current sticker ids to listener. A sticker counts as selected while its boundary container is
 * visible. hideAllBoundaries clears that for all of them, and the text methods act on the first
 * selected TextStickerView in graphicViews.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlin.random.Random
import result.BitmapResult
import app.editor.sticker.StickerListener
import app.editor.sticker.StickerView
import app.editor.sticker.TextStickerView

class EditorGraphicView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), StickerListener {

    lateinit var imageView: AppCompatImageView
    lateinit var graphicContainer: FrameLayout

    var listener: EditorGraphicListener? = null

    /**
     * Property initializers and init blocks run in declaration order, so graphicViews is not yet
     * set here and this block must not use it.
     */
    init {
        // image view
        imageView = AppCompatImageView(context).apply {
            adjustViewBounds = true
            id = generateViewId()
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        // Added first, so graphicContainer draws above it; both fill this view and are centered,
        // which keeps the stickers over the picture.
        addView(imageView)

        // container for added graphic views
        graphicContainer = FrameLayout(context).apply {
            id = generateViewId()
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        addView(graphicContainer)
        setOnClickListener {
            hideAllBoundaries()
        }
    }

    val graphicViews = LinkedHashSet<View>()

    /** The side of a newly added object (sticker): half the shorter side of the graphic area. */
    val objectSize: Int
        get() = minOf(graphicContainer.width, graphicContainer.height) / 2

    /**
     * Reads ids from the container's children rather than from graphicViews, so the reported list
     * matches what is on screen.
     */
    private fun getAllGraphicId() = graphicContainer
        .children
        .filterIsInstance<StickerView>()
        .map { it.id }
        .toList()

    private fun getSelectedTextGraphicView(): TextStickerView? {
        return graphicViews
            .firstOrNull { it is TextStickerView && it.getBoundaryContainer().isVisible }
            ?.run { this as TextStickerView }
    }

    fun setImageURI(uri: Uri?) {
        this.imageView.setImageURI(uri)
    }

    fun addGraphic(graphic: StickerView) {
        // Deselects everything before the new sticker arrives, which also refreshes the listener's
        // text selector state.
        hideAllBoundaries()
        graphic.listener = this
        try {
            val childCount = graphicContainer.childCount
            // The loop only checks whether any sticker already exists; the first one found sets a
            // single offset and the loop stops. So the first sticker stays centered, and later
            // ones shift by -100 to 99 pixels on each axis, because nextInt excludes its upper
            // bound.
            for (i in 0 until childCount) {
                val view = graphicContainer.getChildAt(i)
                if (view is StickerView) {
                    // offset the new graphic so it doesn't cover an existing one exactly
                    val x = Random.nextInt(-100, 100).toFloat()
                    val y = Random.nextInt(-100, 100).toFloat()
                    graphic.translationX = x
                    graphic.translationY = y
                    break
                }
            }
        } catch (e: Exception) {
            kx.c_2.a.f(e)
        }

        graphicContainer.addView(graphic)
        graphicViews.add(graphic)
        listener?.updateIds(GraphicIdsChanged(getAllGraphicId()))
    }

    fun removeGraphic(graphic: StickerView) {
        graphicViews.remove(graphic)
        graphicContainer.removeView(graphic)
        listener?.updateIds(GraphicIdsChanged(getAllGraphicId()))
    }

    override fun onCloseIconClicked(view: StickerView) {
        removeGraphic(view)
    }

    fun hideAllBoundaries() {
        graphicContainer.forEach { (it as? StickerView)?.getBoundaryContainer()?.isGone = true }
        listener?.updateTextSelectorState()
    }

    fun flipSelectedText() {
        val text = getSelectedTextGraphicView() ?: return
        // textDirty serves here as the mirrored flag: scaleX -1 mirrors the text horizontally and
        // 1 restores it, so successive calls alternate between the two.
        if (text.textDirty) {
            text.scaleX = 1f
            text.textDirty = false
        } else {
            text.scaleX = -1f
            text.textDirty = true
        }
    }

    fun removeSelectedText() {
        val text = getSelectedTextGraphicView() ?: return
        // Same steps as removeGraphic, applied to the selected text; nothing happens when no text
        // sticker is selected.
        graphicViews.remove(text)
        graphicContainer.removeView(text)
        listener?.updateIds(GraphicIdsChanged(getAllGraphicId()))
    }

    fun getSelectedText(): BitmapResult? {
        // Null when nothing is selected or when the selected text has no editorTextStyle.
        val textGraphicView = getSelectedTextGraphicView() ?: return null
        val style = textGraphicView.editorTextStyle ?: return null
        val text = textGraphicView.text
        return BitmapResult(text, style)
    }

    private val stateCode: Int = 269


}
