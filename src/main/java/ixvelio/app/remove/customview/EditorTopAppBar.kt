/*
 * Wraps the editor's top bar. It inflates back, undo, redo and save controls, routes their taps to
 * onClicksListener, and exposes setters for each control's enabled state, visibility, icon, save
 * state and save counter. Listeners are attached once in init and read onClicksListener at tap
 * time, so the listener can be set or replaced any time after construction. Taps made while it is
 * null do nothing.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.editor.ui.ActionListener
import app.editor.ui.SaveState
import ixvelio.app.remove.R

class EditorTopAppBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val redoButton: ImageButton
    private val undoButton: ImageButton
    private val backImage: ImageView
    private val saveButton: SaveButton
    var onClicksListener: ActionListener? = null

    init {
        // Inflating into this view with attach set to true places the controls under this layout
        // so the lookups below find them. Any missing ID throws a NullPointerException naming the
        // resource.
        LayoutInflater.from(context).inflate(R.layout.top_app_bar, this, true)
        redoButton = findViewById<ImageButton>(R.id.btnRedo)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnRedo))
        undoButton = findViewById<ImageButton>(R.id.btnUndo)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnUndo))
        backImage = findViewById<ImageView>(R.id.imgBack)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.imgBack))
        saveButton = findViewById<SaveButton>(R.id.tvSave)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvSave))

        backImage.setOnClickListener {
            onClicksListener?.onBackClicked()
        }
        undoButton.setOnClickListener {
            onClicksListener?.onUndoClicked()
        }
        // Returning true consumes the long press, so holding undo reports only onUndoLongClicked
        // and not onUndoClicked as well.
        undoButton.setOnLongClickListener {
            onClicksListener?.onUndoLongClicked()
            true
        }
        redoButton.setOnClickListener {
            onClicksListener?.onRedoClicked()
        }
        saveButton.setOnClick {
            onClicksListener?.onSaveClicked()
        }
    }

    /**
     * Hands out the back image view itself, for callers that need the view rather than a click
     * callback.
     */
    fun getBackButton(): View {
        return backImage
    }

    fun setBackButtonEnabled(isBackEnabled: Boolean) {
        backImage.isEnabled = isBackEnabled
    }

    /**
     * GONE removes the view from the layout's measurement. A button disabled through
     * setBackButtonEnabled keeps its place.
     */
    fun setBackButtonVisible(isBackButtonVisible: Boolean) {
        backImage.visibility = if (isBackButtonVisible) View.VISIBLE else View.GONE
    }

    fun setBackIconRes(resId: Int) {
        backImage.setImageResource(resId)
    }

    fun setRedoButtonEnabled(redoButtonEnabled: Boolean) {
        redoButton.isEnabled = redoButtonEnabled
    }

    fun setSaveButtonState(buttonState: SaveState) {
        saveButton.setState(buttonState)
    }

    fun setSaveButtonVisible(isSaveButtonVisible: Boolean) {
        saveButton.visibility = if (isSaveButtonVisible) View.VISIBLE else View.GONE
    }

    /**
     * The count is passed through unchanged, and null is accepted.
     */
    fun setSaveCount(count: Int?) {
        saveButton.setCounter(count)
    }

    fun setUndoButtonEnabled(undoButtonEnabled: Boolean) {
        undoButton.isEnabled = undoButtonEnabled
    }
}
