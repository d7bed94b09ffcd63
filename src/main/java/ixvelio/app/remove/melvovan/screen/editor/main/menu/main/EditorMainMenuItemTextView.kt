/*
 * Builds one row of the editor's main menu for a text entry. It inflates its row layout into
 * itself, requires the eye, lock, moving, preview and title children, and wraps them in a binding.
 * EditorMainMenuItemTextViewModel copies item, locked, eyeShow and clickListener into the fields
 * here during bind. It reads them back afterward to style the preview and set the icons.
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
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

class EditorMainMenuItemTextView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Reading this before the model's bind assigns it throws UninitializedPropertyAccessException,
     * because it is lateinit.
     */
    lateinit var item: EditorMenuTextItem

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
        // Inflating with this as the root attaches the children directly to this layout, so the
        // lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main_item_text_view, this)

        val view = this
        // Every child view is required; a missing one is reported by its resource name
        val eye = f1_2.q(R.id.ic_eye, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_eye))
        val lock = f1_2.q(R.id.ic_lock, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_lock))
        // The moving icon is required to exist but is not kept.
        f1_2.q(R.id.ic_moving, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_moving))
        val preview = f1_2.q(R.id.preview, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.preview))
        val textView = f1_2.q(R.id.title, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        // Slots as the model reads them: primary is the eye icon, secondary the lock icon,
        // tertiary the preview text and quaternary the title.
        binding = CollageLayoutItemBinding(view, eye, lock, preview, textView, 16)
        // The eye starts shown; the model's bind replaces this with its own eyeShow value.
        eyeShow = true
        setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.white))
    }


}
