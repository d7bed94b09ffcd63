/*
 * Hosts two Material sliders, one for border size and one for corner radius, inflated from a
 * layout whose children are checked one by one. Each slider gets a change listener tagged with its
 * option and a touch listener tagged 0 for size or 1 for corner, and both listeners are given this
 * view. setBorderSize and setCornerRadius move the sliders from code.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.border

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.border.view.BorderSliderListener
import bordermenu.BorderSliderTouchListener
import app.border.view.UndoRedoListener
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.PhotoCollageBorderMenuViewBinding as CollectionItemBinding
import viewbinding.ViewFinder

class BorderMenuView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: CollectionItemBinding

    var callbacks: UndoRedoListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.photo_collage_border_menu_view, this)

        // Names the missing view by its resource name, so a broken layout fails at construction.
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val cornerSlider = ViewFinder.findChildViewById(R.id.corner_slider, this) as Slider?
            ?: throw missingView(R.id.corner_slider)
        // The title is only checked for presence and is not kept.
        ViewFinder.findChildViewById(R.id.corner_slider_title, this) as TextView?
            ?: throw missingView(R.id.corner_slider_title)
        val sizeSlider = ViewFinder.findChildViewById(R.id.size_slider, this) as Slider?
            ?: throw missingView(R.id.size_slider)
        ViewFinder.findChildViewById(R.id.size_slider_title, this) as TextView?
            ?: throw missingView(R.id.size_slider_title)

        binding =
            CollectionItemBinding(this, cornerSlider, sizeSlider)

        // Registered once in init, so every later value change, whether by touch or by code,
        // reaches this listener.
        sizeSlider.addOnChangeListener(BorderSliderListener(this, BorderSliderListener.Option.BORDER))
        sizeSlider.addOnSliderTouchListener(BorderSliderTouchListener(this, 0))

        cornerSlider.addOnChangeListener(BorderSliderListener(this, BorderSliderListener.Option.CORNER))
        cornerSlider.addOnSliderTouchListener(BorderSliderTouchListener(this, 1))
    }

    /**
     * Setting the value in code also notifies the change listeners added in init, with fromUser
     * false.
     */
    fun setBorderSize(size: Float) {
        (binding.sizeSlider as Slider).value = size
    }

    fun setCornerRadius(corner: Float) {
        (binding.cornerSlider as Slider).value = corner
    }
}
