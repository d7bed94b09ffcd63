/*
 * Draws one selectable sky background card in an Epoxy list. Epoxy sets the props, then calls
 * updateViews once they are all in. That call pushes the props onto the inflated views and starts
 * or stops the loading spinner.
 */
package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import databinding.SkyBackgroundItemViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.data.PhotoBackground

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SkyBackgroundItemView(
    context: Context,
    attrs: AttributeSet? = null
): CardView(context, attrs) {
    constructor(context: Context) : this(context, null)

    private val binding: SkyBackgroundItemViewBinding
    /**
     * Must be set before updateViews runs, since reading an unset lateinit throws.
     */
    @set:ModelProp
    lateinit var photoBackground: PhotoBackground
    @set:ModelProp
    var itemSelected = false
    @set:ModelProp
    var loading = false
    @set:ModelProp
    var pro = false
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    init {
        // Inflates into this card itself, so the binding below is built from this view.
        LayoutInflater.from(context).inflate(R.layout.sky_background_item_view, this)
        binding = SkyBackgroundItemViewBinding.bind(this)
        cardElevation = resources.getDimensionPixelSize(R.dimen.elevation_banner).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.radius_6dp).toFloat()
    }

    @AfterPropsSet
    fun updateViews() {
        binding.imageView.load(photoBackground.thumbnailUrl)
        binding.title.apply {
            text = photoBackground.name
            isSelected = itemSelected
        }
        binding.selectedView.isVisible = itemSelected
        // The filter badge needs selection and no load in progress; a card that is selected while
        // loading shows the spinner instead.
        binding.filter.isVisible = itemSelected && !loading
        binding.loading.apply {
            isVisible = loading
            // Restarting or clearing the spin on each bind keeps a recycled card from spinning
            // once its loading prop goes false.
            if (loading) {
                startAnimation(loadingAnimation)
            } else {
                clearAnimation()
            }
        }
        setOnClickListener(clickListener)
        binding.icPremium.isVisible = pro
    }

    /**
     * Built once per card on first use: one full turn about the view's centre every 1000 ms, at
     * constant speed, repeating without end.
     */
    private val loadingAnimation by lazy {
        RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
            interpolator = LinearInterpolator()
            duration = 1000
        }
    }
}
