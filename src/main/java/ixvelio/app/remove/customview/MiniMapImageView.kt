/*
 * Hosts a card that holds a MagnifierView and moves the card between the start and end of this
 * frame so it stays clear of the touch point. Each call to updateMagnifier makes the frame visible
 * and picks the card's side from the focus point. It then passes the target view, focus and radius
 * to the magnifier and asks it to redraw.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.updateLayoutParams
import com.otaliastudios.zoom.ZoomLayout as BaseCanvasView
import mo.MinimapViewBinding
import ixvelio.app.remove.R

class MiniMapImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Holds the card, this frame and the magnifier, found once in init.
     */
    private val binding: MinimapViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.minimap_view, this, true)
        val cardView = findViewById<CardView>(R.id.magnifierCardView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.magnifierCardView)
            )
        val magnifierView = findViewById<MagnifierView>(R.id.magnifierView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.magnifierView)
            )
        binding = MinimapViewBinding(cardView, this, magnifierView)
    }

    /**
     * Area the card covers at the start side, plus a margin, measured from this frame's top-left
     * corner. A 300x300 card with a 16px offset gives (0, 0, 316, 316).
     */
    private fun getLeftPositionRect(): RectF {
        val offset = resources.getDimensionPixelOffset(R.dimen.minimap_offset).toFloat()
        return RectF().apply {
            left = 0f
            top = 0f
            right = binding.cardView.width + offset
            bottom = binding.cardView.height + offset
        }
    }

    fun updateMagnifier(
        imageView: BaseCanvasView,
        focusX: Float,
        focusY: Float,
        radius: Float,
        isVisible: Boolean
    ) {
        // Set on every call. isVisible only toggles the circle inside the magnifier, not this
        // frame.
        visibility = VISIBLE
        // The focus is tested against this frame's coordinates. With the box above, focus (100,
        // 100) falls inside it, so the card moves to the end side.
        val isInBox = getLeftPositionRect().contains(focusX, focusY)
        if (isInBox) {
            binding.cardView.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.END
            }
        } else {
            binding.cardView.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.START
            }
        }
        binding.magnifierView.apply {
            this.magnifiedView = imageView
            this.focusX = focusX
            this.focusY = focusY
            this.radius = radius
            this.showMagnifier = isVisible
            // Needed because assigning the magnifier's plain fields does not trigger a redraw.
            invalidate()
        }
    }
}
