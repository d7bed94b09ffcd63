/*
 * Epoxy view for a home template: the generated model sets the props, then runs update after all
 * of them are set. Because item is lateinit, update needs it set first. update applies both frame
 * ratios, the column width, the thumbnail, the title and the click listener.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import coil.load
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.HomeTemplateWhiteItemViewBinding
import ixvelio.app.remove.melvovan.data.template.Template
import ratio.getAspectRatioText
import ratio.getAspectRatioValue
import util.dpToPx

/**
 * A template of a white home section, written from its callers (BaseHomeEpoxyController's white rows
 * and the bind of its decompiled model HomeTemplateWhiteItemViewModel): a [Template] thumbnail laid out
 * by the section's column count [gridCol], in a frame of ratio [maxDimension] when the section gives one.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HomeTemplateWhiteItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    val binding: HomeTemplateWhiteItemViewBinding = HomeTemplateWhiteItemViewBinding.inflate(context, this)
    /**
     * 32 dp in pixels, the image's size whenever the template has a thumbnail URL.
     */
    private val thumbnailSize: Int = 32f.dpToPx()

    @set:ModelProp
    lateinit var item: Template
    @set:ModelProp
    var gridCol: String = ""
    @set:ModelProp
    var maxDimension: String? = null
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    @AfterPropsSet
    fun update() {
        binding.frame.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = item.getAspectRatioText()
        }
        // The container uses the section's maxDimension when given, else the template's own ratio.
        // This lets mixed shapes share one frame shape.
        binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = maxDimension ?: item.getAspectRatioText()
        }
        // Only the pair's first value, the width, is used. A null result keeps the current width.
        TemplateHelper.calcColumnWidth(gridCol, item.getAspectRatioValue())?.let { size ->
            updateLayoutParams { width = size.first }
        }
        // A non-numeric gridCol counts as 2 columns: on a 1080 px screen, "3" gives 360 px and ""
        // gives 540 px.
        val ratio = gridCol.toFloatOrNull() ?: 2f
        val thumbnailWidth = Resources.getSystem().displayMetrics.widthPixels / ratio
        val url = item.optimizeThumbnailUrl
        if (url != null && url.isNotBlank()) {
            binding.image.load(url) { placeholder(R.drawable.ic_image_place_holder) }
            binding.image.updateLayoutParams {
                height = thumbnailSize
                width = thumbnailSize
            }
        } else {
            // With no URL the image fills the frame. TemplateHelper renders a thumbnail at the
            // column width.
            binding.image.updateLayoutParams {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            TemplateHelper.loadThumbnail(this, item, thumbnailWidth.toInt()) { uri ->
                binding.image.post { binding.image.load(uri) }
            }
        }
        // Uses the string resource named titleIdName first, then item.title, then "". A blank
        // title is GONE and takes no space.
        val title = app.util3.getStringByName(context, item.titleIdName) ?: item.title ?: ""
        binding.title.visibility = if (title.isNotBlank()) View.VISIBLE else View.GONE
        binding.title.text = title

        // Set on every update, so a null clickListener clears any earlier one.
        setOnClickListener(clickListener)
    }
}
