/*
 * Linear layout whose setters each write one child of its binding: a card background colour from a
 * colour resource, an icon, the message text and a close click handler.
 */
package app.editor.ui

import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.bridge.Holder

class SnackMessageView(context: Context) :
    LinearLayout(context) {
    /**
     * Must be assigned before any setter runs.
     */
    lateinit var binding: Holder

    fun setColor(colorId: Int) {
        binding.quinary.setCardBackgroundColor(ContextCompat.getColor(context, colorId))
    }

    fun setIcon(iconId: Int) {
        binding.secondary.setImageResource(iconId)
    }

    fun setMessage(message: CharSequence) {
        binding.tertiary.text = message
    }

    fun setOnClosePressedListener(onClose: () -> Unit) {
        binding.quaternary.setOnClickListener { onClose() }
    }
}
