/*
 * Builds one row of the editor's main menu for an image entry. It inflates a row layout into
 * itself, checks that the eye, lock, moving, thumbnail and title children exist, and keeps them in
 * a binding. EditorMainMenuItemImageViewModel copies the item, lock, eye and listener values into
 * the fields here during bind. It then reads them back to draw the row, so these fields must be
 * set before that model's post-bind step runs.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.dispatch.CollageLayoutItemBinding

import jg.f1_2

import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView

class EditorMainMenuItemImageView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Reading this before the model's bind assigns it throws UninitializedPropertyAccessException,
     * because it is lateinit.
     */
    lateinit var item: EditorMenuImageItem

    var locked = false
        set(value) {
            field = value
        }

    var eyeShow = false
        set(value) {
            field = value
        }

    var clickListener: OnClickListener? = null

    val binding: CollageLayoutItemBinding

    init {
        // Inflating with this as the root attaches the layout's children directly to this
        // ConstraintLayout, so the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main_item_image_view, this)

        val view = this
        // Every child view is required; a missing one is reported by its resource name
        val eye = f1_2.q(R.id.ic_eye, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_eye))
        val lock = f1_2.q(R.id.ic_lock, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_lock))
        // The moving icon is looked up only so that a layout without it fails here; the result is
        // not kept.
        f1_2.q(R.id.ic_moving, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_moving))
        val imageView = f1_2.q(R.id.icon, view) as EditorMenuThumbnailImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.icon))
        val textView = f1_2.q(R.id.title, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        // The model casts these back by slot: primary as the eye icon, secondary as the lock icon,
        // tertiary as the thumbnail and quaternary as the title.
        binding = CollageLayoutItemBinding(view, eye, lock, imageView, textView, 15)

        // The row starts with the eye in its shown state; the model's bind overwrites this with
        // its own eyeShow value.
        eyeShow = true

        setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.white))
    }

}
