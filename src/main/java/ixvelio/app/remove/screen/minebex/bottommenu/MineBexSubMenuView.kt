/*
 * Shows the per-photo sub menu with done and replace buttons plus item rows, and forwards the
 * button clicks to an EventListener given through setCallbacks.
 */
package ixvelio.app.remove.screen.minebex.bottommenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.minebex.menu.EventListener
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.MineBexSubMenuViewBinding

class MineBexSubMenuView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Stays null until setCallbacks is called, and until then the done and replace clicks do
     * nothing because of the safe calls.
     */
    private var callbacks: EventListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.photo_collage_sub_menu_view, this)

        val binding = MineBexSubMenuViewBinding.bind(this)
        val btnDone = binding.btnDone
        val btnReplace = binding.btnReplace
        val itemAdjust = binding.subMenuItemAdjust
        val itemFilter = binding.subMenuItemFilter
        val itemFlip = binding.subMenuItemFlip
        val itemMirror = binding.subMenuItemMirror
        val itemRotate = binding.subMenuItemRotate

        // Prevent clicks to background
        setOnClickListener { }

        // Done maps to onBack, so the listener decides what closing the sub menu means.
        btnDone.setOnClickListener {
            callbacks?.onBack()
        }

        btnReplace.setOnClickListener {
            callbacks?.onReplacePhoto()
        }

        itemAdjust.setOnClickListener {

        }

        itemFilter.setOnClickListener {

        }

        itemRotate.setOnClickListener {

        }

        itemMirror.setOnClickListener {

        }

        itemFlip.setOnClickListener {

        }
    }

    /**
     * Replaces any earlier listener, and the click lambdas read the field at click time, so a
     * listener set after construction still gets them.
     */
    fun setCallbacks(callbacks: EventListener) {
        this.callbacks = callbacks
    }
}
