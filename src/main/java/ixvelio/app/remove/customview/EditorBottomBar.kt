/*
 * Wraps the editor's bottom bar. It inflates the close, title, apply and done views, forwards
 * their clicks to callbacks, and lets the owner set the title, the done button's state and
 * counter, and which buttons are shown. Listeners read callbacks at click time, so clicks that
 * arrive while it is null are dropped.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.editor.ui.SaveState
import app.editor.ui.ToolbarListener
import ixvelio.app.remove.R

class EditorBottomBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val applyButton: SaveButton
    private val closeButton: ImageView
    private val titleView: TextView
    private val doneButton: SaveButton
    var callbacks: ToolbarListener? = null

    init {
        // Attaching to this view makes the layout's children children of this bar, which is where
        // the lookups below search. A missing ID fails construction with a NullPointerException
        // naming the resource.
        LayoutInflater.from(context).inflate(R.layout.editor_bottom_bar, this, true)
        applyButton = findViewById<SaveButton>(R.id.apply)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.apply))
        closeButton = findViewById<ImageView>(R.id.close)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.close))
        doneButton = findViewById<SaveButton>(R.id.done)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.done))
        titleView = findViewById<TextView>(R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        closeButton.setOnClickListener { callbacks?.onCancelClicked() }
        doneButton.setOnClick {
            callbacks?.onDoneClicked()
        }
        // The apply button starts with a null counter. Only the done button's counter is changed
        // later, through setCount.
        applyButton.setCounter(null)
        applyButton.setOnClick {
            callbacks?.onApplyClicked()
        }
    }

    private fun setButtonDoneState(state: SaveState) {
        doneButton.setState(state)
    }

    fun setApplyButtonVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button gives up its space and the constraints
        // tied to it are resolved again.
        applyButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * true maps to SaveState.ENABLE and false to SaveState.DISABLE. Since setButtonDoneState is
     * private, these are the only two states callers can give the done button.
     */
    fun setButtonDoneEnabled(isDoneEnabled: Boolean) =
        setButtonDoneState(if (isDoneEnabled) SaveState.ENABLE else SaveState.DISABLE)

    fun setCount(count: Int?) {
        doneButton.setCounter(count)
    }

    fun setDoneButtonVisible(isVisible: Boolean) {
        doneButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        this.titleView.text = title
    }
}
