/*
 * Image sticker that inflates its layout into itself, checks that every required child view
 * exists, and keeps the boundary, image and image container views in a binding. It then installs
 * the shared gesture handling from StickerView. The bitmap is held in mBitmap, which callers set,
 * and getBitmap returns it unchanged.
 */
package app.editor.sticker

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import binding.StickerBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.SnapBoundaryView
import viewbinding.ViewFinder as ViewLookup

class ImageStickerView(context: Context) : StickerView(context, null, 0){

    private val binding: StickerBinding
    /**
     * Only stored here and returned by getBitmap. It stays null until a caller assigns it, and
     * nothing in this class draws it into the image view.
     */
    var mBitmap: Bitmap? = null

    override fun getBitmap(): Bitmap? {
        return mBitmap
    }

    override fun getObjectView(): ImageView {
        return binding.image
    }

    init {
        // Overrides the base default of 0 before any gesture setup runs.
        initialBitmapScale = 1f
        LayoutInflater.from(context).inflate(R.layout.snap_graphic_sticker, this)
        val boundaryLayout = ViewLookup.findChild<FrameLayout>(R.id.boundaryContainer, this) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.boundaryContainer)))
        // The close, resize, rotate and bounding views are looked up only to assert that they
        // exist. Each missing one throws a NullPointerException naming its resource ID.
        // StickerView finds them again by ID later.
        ViewLookup.findChild<ImageView>(R.id.ic_close, this) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.ic_close)))
        ViewLookup.findChild<ImageView>(R.id.ic_resize, this) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.ic_resize)))
        ViewLookup.findChild<ImageView>(R.id.ic_rotate, this) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.ic_rotate)))
        val image = ViewLookup.findChild<ImageView>(R.id.image, this) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.image)))
        val imageContainer = ViewLookup.findChild<FrameLayout>(R.id.imageContainer, this) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.imageContainer)))
        ViewLookup.findChild<SnapBoundaryView>(R.id.view_bounding, this) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.view_bounding)))
        binding = StickerBinding(this, boundaryLayout, image, imageContainer)
        // Must come after the inflate call, because setupGestures looks up the rotate, resize and
        // close views by ID.
        setupGestures()
    }

}
