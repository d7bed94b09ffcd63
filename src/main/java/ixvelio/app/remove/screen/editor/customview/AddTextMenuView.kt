/*
 * Inflates a horizontal row of six text actions (add, delete, edit, flip, font, style) and routes
 * each click to the matching method on a replaceable callbacks object. It also exposes one switch
 * that disables the five actions other than add, and one that toggles add on its own. The binding
 * holds the rows in a fixed order, and the enable methods reach them by position.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import viewbinding.ViewFinder
import ixvelio.app.remove.R
import tb.ChildViewsBinding

class AddTextMenuView : LinearLayout {
    val binding: ChildViewsBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.add_text_menu_view, this)
        val add = ViewFinder.findChildViewById(R.id.add, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.add))
        val delete = ViewFinder.findChildViewById(R.id.delete, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.delete))
        val edit = ViewFinder.findChildViewById(R.id.edit, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.edit))
        val flip = ViewFinder.findChildViewById(R.id.flip, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.flip))
        val font = ViewFinder.findChildViewById(R.id.font, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.font))
        val style = ViewFinder.findChildViewById(R.id.style, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.style))
        // Positions follow the argument order: first add, second delete, third edit, fourth flip,
        // fifth font, sixth style. disableActions and setAddActionEnabled depend on this mapping.
        binding = ChildViewsBinding(this, add, delete, edit, flip, font, style)
        orientation = HORIZONTAL
        // Each listener reads callbacks at click time, so callbacks assigned after construction
        // take effect, and clicks do nothing while callbacks is null.
        add.setOnClickListener {
            callbacks?.invokeAdd()
        }
        edit.setOnClickListener {
            callbacks?.invokeEdit()
        }
        style.setOnClickListener {
            callbacks?.invokeStyle()
        }
        font.setOnClickListener {
            callbacks?.invokeFont()
        }
        flip.setOnClickListener {
            callbacks?.invokeFlip()
        }
        delete.setOnClickListener {
            callbacks?.invokeDelete()
        }
        // The menu starts with the five non-add actions disabled, while add keeps whatever enabled
        // state the layout gave it.
        disableActions()
    }

    var callbacks: AddTextMenuCallbacks? = null

    /**
     * A disabled view does not fire its click listener, so this blocks edit, style, font, flip and
     * delete while add stays untouched.
     */
    fun disableActions() {
        // edit, style, font, flip, delete
        (binding.third as LinearLayout).isEnabled = false
        (binding.sixth as LinearLayout).isEnabled = false
        (binding.fifth as LinearLayout).isEnabled = false
        (binding.fourth as LinearLayout).isEnabled = false
        (binding.second as LinearLayout).isEnabled = false
    }

    fun setAddActionEnabled(isEnabled: Boolean) {
        (binding.first as LinearLayout).isEnabled = isEnabled
    }
}
