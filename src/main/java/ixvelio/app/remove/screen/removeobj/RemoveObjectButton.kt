package ixvelio.app.remove.screen.removeobj

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import viewbinding.ViewFinder as ViewBindingUtils
import databinding.CollectionItemBinding
import removeobject.ButtonType
import ixvelio.app.remove.R
import util.DimensionUtils

// A remove button whose look depends on its type; non-free types show a rotating gradient border.
class RemoveObjectButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // The type of button, affecting its appearance and animation (FREE or other).
    var type: ButtonType = ButtonType.FREE
        set(value) {
            if (value != field) {
                field = value
                updateAppearance()
            }
        }

    // Binding object to hold references to the views in the layout.
    val binding: CollectionItemBinding

    // Animation for rotating the gradient background.
    val rotateAnimation: RotateAnimation

    init {
        // Inflate the layout for this custom view.
        LayoutInflater.from(context).inflate(R.layout.remove_object_button, this)

        // Get references to the views in the layout.
        var missingId = R.id.gradient_bg
        val gradientBg = ViewBindingUtils.findChildViewById(R.id.gradient_bg, this) as ImageView?
        var vRemove: LinearLayout? = null
        if (gradientBg != null) {
            missingId = R.id.vRemove
            vRemove = ViewBindingUtils.findChildViewById(R.id.vRemove, this) as LinearLayout?
        }

        // Ensure that both views are found.
        if (gradientBg == null || vRemove == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

        // Initialize the binding object.
        binding = CollectionItemBinding(this, gradientBg, vRemove, 8)

        // Initialize the rotation animation.
        rotateAnimation =
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                interpolator = LinearInterpolator()
                repeatCount = -1 // Repeat indefinitely.
                duration = 2000   // 2 seconds per rotation.
            }

        // Update the view's appearance based on the initial type.
        updateAppearance()
    }

    /** Updates the view's background and animation state based on the button type. */
    fun updateAppearance() {
        if (type == ButtonType.FREE) {
            binding.vRemove.setBackgroundResource(R.drawable.bg_rounded_blue_button)
            with(binding) {
                val layoutParams = vRemove.layoutParams as LayoutParams
                val margin = 0
                layoutParams.setMargins(margin, margin, margin, margin)
                vRemove.layoutParams = layoutParams
                binding.gradientBg.visibility = GONE
                binding.gradientBg.clearAnimation()
            }
        } else {
            with(binding) {
                vRemove.setBackgroundResource(R.drawable.bg_rounded_black_button)
                val layoutParams = vRemove.layoutParams as LayoutParams
                val margin = DimensionUtils.dpToPx(this@RemoveObjectButton.context, 2f).toInt()
                layoutParams.setMargins(margin, margin, margin, margin)
                vRemove.layoutParams = layoutParams
                gradientBg.visibility = VISIBLE
                gradientBg.startAnimation(rotateAnimation)
            }
        }
    }

    fun setClickListener(onClickListener: OnClickListener?) {
        binding.vRemove.setOnClickListener(onClickListener)
    }
}
