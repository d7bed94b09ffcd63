/*
 * Base class for editor stickers. A subclass inflates a layout that supplies the required IDs and
 * provides the bitmap and the view holding the content. It then calls setupGestures, which routes
 * touches to a StickerTouchListener and close-icon clicks to the listener, so inflation has to
 * happen first.
 */
package app.editor.sticker

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import gesture.LayoutCallback
import gesture.StickerTouchListener
import ixvelio.app.remove.R

abstract class StickerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays 0 unless a subclass sets it; both subclasses set it to 1 in init.
     */
    var initialBitmapScale = 0f
    /**
     * While null, taps on the close icon are ignored.
     */
    var listener : StickerListener?  = null

    abstract fun getBitmap(): Bitmap?
    abstract fun getObjectView(): View

    open fun getBoundaryContainer() : View{
        return findViewById(R.id.boundaryContainer)
    }

    open fun getCloseIconView() : View{
        return findViewById(R.id.ic_close)
    }

    fun setupGestures() {
        val rotateIcon = findViewById<View>(R.id.ic_rotate)
        val resizeIcon = findViewById<View>(R.id.ic_resize)
        // The listener is attached to the whole sticker and receives the rotate and resize icon
        // views found by ID.
        setOnTouchListener(StickerTouchListener(context, LayoutCallback(this, 2), rotateIcon, resizeIcon))
        getCloseIconView().setOnClickListener {
            listener?.onCloseIconClicked(this)
        }
    }
}
