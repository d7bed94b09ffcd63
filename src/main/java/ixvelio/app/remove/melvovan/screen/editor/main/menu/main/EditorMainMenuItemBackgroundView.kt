/*
 * The background row of the editor's layer list, built as an Epoxy model view. Epoxy sets item,
 * locked, showEye and clickListener, and then calls useProps once they are all set. useProps fills
 * the thumbnail from the background's uri, or else its colour, or else leaves it blank. It then
 * picks the lock and eye icons and puts the one listener on the row and on both icons. The view
 * reuses the image row's layout with the drag handle hidden.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.load
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView

/**
 * The background row of the layer list (written from EditorMainMenuEpoxyController, which builds
 * its generated model): the background's image or colour, its title, and the lock and eye
 * toggles, laid out like the image rows. The background always stays last, so it has no drag
 * handle.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class EditorMainMenuItemBackgroundView(context: Context) : ConstraintLayout(context) {

    private val thumbnail: EditorMenuThumbnailImageView
    private val title: TextView
    private val lockIcon: ImageView
    private val eyeIcon: ImageView

    /**
     * Must be set before useProps runs, because useProps reads it; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    @set:ModelProp
    lateinit var item: EditorMenuBackgroundItem

    @set:ModelProp
    var locked: Boolean = false

    @set:ModelProp
    var showEye: Boolean = true

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main_item_image_view, this)
        thumbnail = findViewById(R.id.icon)
        title = findViewById(R.id.title)
        lockIcon = findViewById(R.id.ic_lock)
        eyeIcon = findViewById(R.id.ic_eye)
        // INVISIBLE rather than GONE keeps the handle's space in the layout, so the constraints
        // that depend on it still hold.
        findViewById<View>(R.id.ic_moving).visibility = View.INVISIBLE
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    @AfterPropsSet
    fun useProps() {
        val uri = item.uri
        val color = item.color
        // The uri wins over the colour: an item with both a uri and the colour "#ff0000" shows the
        // uri's image.
        if (uri != null) {
            thumbnail.load(uri)
        } else if (color != null) {
            // Color.parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException
            // on anything it cannot parse.
            thumbnail.setImageDrawable(ColorDrawable(Color.parseColor(color)))
        } else {
            // Clearing the image keeps a reused view from showing the picture of the row it was
            // bound to before.
            thumbnail.setImageDrawable(null)
        }
        title.text = item.title
        lockIcon.setImageResource(if (locked) R.drawable.ic_lock_black_24dp else R.drawable.ic_unlock_black_24dp)
        eyeIcon.setImageResource(if (showEye) R.drawable.ic_eye_show_black_24dp else R.drawable.ic_eye_hidden_black_24dp)
        // The row and both icons share one listener, which receives the clicked view. A null
        // listener removes click handling from all three.
        setOnClickListener(clickListener)
        lockIcon.setOnClickListener(clickListener)
        eyeIcon.setOnClickListener(clickListener)
    }
}
