/*
 * Draws one ratio chip for the Epoxy list. After Epoxy sets the ratio, the selected flag and the
 * click listener, bind sizes the icon to the ratio's shape and picks its drawable and label. It
 * then applies the selected state and the listener to the root view. Square custom ratios and both
 * presets use fixed dp sizes. Other custom ratios are scaled so their longer side fills a 32dp
 * box.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import dimens.dp
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.RatioItemViewBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class RatioItemView(context: Context) : FrameLayout(context) {

    /**
     * IgnoreRequireHashCode lets Ratio be a model prop without Epoxy requiring a hashCode
     * implementation; because the field is lateinit, it must be set before bind runs.
     */
    @set:ModelProp(ModelProp.Option.IgnoreRequireHashCode)
    lateinit var ratio: Ratio

    @set:ModelProp
    var itemSelected: Boolean = false

    @set:CallbackProp
    var clickListener: OnClickListener? = null

    private val binding: RatioItemViewBinding =
        RatioItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Converted to pixels once, at construction; only the longer side of a non-square custom ratio
     * uses it.
     */
    private val iconSize = DEFAULT_SIZE.dp(context)

    @AfterPropsSet
    fun bind() {

        binding.icon.updateLayoutParams<FrameLayout.LayoutParams> {
            val (w, h) = ratio.run {
                when (this) {
                    is CustomRatio -> {
                        if (width == height) {
                            val size = 28.dp(context)
                            size to size
                        } else {
                            // The longer side takes the full icon size
                            val value = iconSize
                            // Integer math: for 16:9 with iconSize 64px, width is 64 and height is
                            // 64*9/16 = 36, and any remainder is truncated.
                            if (width > height) {
                                value to value.times(height) / width
                            } else {
                                value.times(width) / height to value
                            }
                        }
                    }

                    RatioPreset.FREE -> 30.dp(context) to 24.dp(context)
                    RatioPreset.ORIGINAL -> 28.dp(context) to 28.dp(context)
                }
            }

            width = w
            height = h
        }

        binding.icon.setImageResource(
            when (ratio) {
                is CustomRatio -> R.drawable.ic_ratio_normal
                RatioPreset.FREE -> R.drawable.ic_ratio_free_normal
                RatioPreset.ORIGINAL -> R.drawable.ic_ratio_original
            }
        )

        binding.title.text = when (val current = ratio) {
            is CustomRatio -> "${current.width}:${current.height}"
            RatioPreset.FREE -> resources.getString(R.string.crop_preset_free)
            RatioPreset.ORIGINAL -> resources.getString(R.string.crop_preset_original)
        }

        binding.root.isSelected = itemSelected
        // Setting the listener on every bind replaces the one from a previous ratio when the view
        // is recycled.
        binding.root.setOnClickListener(clickListener)
    }

    companion object {
        private const val DEFAULT_SIZE = 32
    }
}
