package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.editor.ui.SaveState
import ixvelio.app.remove.R

/**
 * Save/done button of the editor bars: a label with an optional count of saves left. DISABLE greys
 * it out and ignores clicks; LIMIT keeps it usable and marks the label (the free saves are used up).
 */
class SaveButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val label: TextView
    private val counter: TextView
    private var onClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.save_button, this, true)
        label = findViewById(R.id.save_button_label)
        counter = findViewById(R.id.save_button_counter)
        // a word of its own where the layout gives one (android:text), else the label's Save
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply { getText(0)?.let { label.text = it }; recycle() }
        setOnClickListener { if (isEnabled) onClick?.invoke() }
        setCounter(null)
    }

    fun setOnClick(action: () -> Unit) {
        onClick = action
    }

    /** Shows [count] beside the label; null hides it. */
    fun setCounter(count: Int?) {
        counter.visibility = if (count == null) View.GONE else View.VISIBLE
        counter.text = count?.toString().orEmpty()
    }

    /** Saving has begun (EditBackgroundFragment): the button takes no clicks until its state is set again. */
    fun startLoading() {
        isEnabled = false
        alpha = 0.4f
    }

    fun setState(state: SaveState) {
        isEnabled = state != SaveState.DISABLE
        alpha = if (state == SaveState.DISABLE) 0.4f else 1f
        label.setTextColor(if (state == SaveState.LIMIT) 0xFFFF8F00.toInt() else 0xFF1565C0.toInt())
    }
}
