/*
 * A grid cell that shows one template as a thumbnail with a title and a pro badge. Epoxy sets the
 * props first: the click and load-more callbacks, the column count string and the template. It
 * then calls bind, which loads the thumbnail, sizes the cell from the column count and aspect
 * ratio, and wires the callbacks. The cell's width and its preview ratio both come from the
 * template's aspect ratio.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.content.res.Resources
import android.support.v4.media.session.b_2
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil.load
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.c_2
import extensions.booleanOrFalse
import common.isGranted
import app.ui.helpers.ComposeHelpers.Companion.getAspectRatioText
import app.ui.helpers.ComposeHelpers.Companion.getAspectRatioValue
import app.util3.getStringByName
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.GenerateBackgroundItemViewBinding
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.view.TemplateHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GenerateBackgroundItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    /**
     * Assigned in init only after the layout is inflated into this view, since bind() needs the
     * inflated children.
     */
    private val binding: GenerateBackgroundItemViewBinding

    @set:CallbackProp
    var clickListener: OnClickListener? = null

    @set:CallbackProp
    var loadMore: (() -> Unit)? = null

    @set:ModelProp
    var gridCol: String = ""

    /**
     * bind() reads this, so Epoxy must set it before the after-props call or the read throws.
     */
    @set:ModelProp
    lateinit var item: Template

    init {
        LayoutInflater.from(context).inflate(R.layout.generate_background_item_view, this)
        binding = GenerateBackgroundItemViewBinding.bind(this)
    }

    @AfterPropsSet
    fun bind() {
        // A blank or non-numeric gridCol falls back to 2 columns, so "3" on a 1080 px screen gives
        // 360 px and "" gives 540 px.
        val gridColInt = gridCol.toFloatOrNull() ?: 2f
        val displayMetrics = Resources.getSystem().displayMetrics
        val columnWidth = displayMetrics.widthPixels / gridColInt

        val thumbnailUrl = item.optimizeThumbnailUrl
        // Treated as granted when the user has access or the template is not pro; a null
        // requiredPro counts as not pro.
        val isGranted = isGranted() || item.requiredPro != true

        binding.progress.isVisible = isGranted && !b_2.E(item.background?.image?.path)

        if (thumbnailUrl.isNullOrBlank().not()) {
            binding.viewThumbnail.load(thumbnailUrl) {
                placeholder(R.drawable.ic_image_place_holder)
            }
        } else {
            // With no thumbnail URL, the helper builds one sized to the column width.
            TemplateHelper.loadThumbnail(this, item, columnWidth.toInt()) {
                binding.viewThumbnail.load(it) {
                    placeholder(R.drawable.ic_image_place_holder)
                }
            }
        }

        updatePreviewLayout()

        //calculate column width then set it to itemView layout params
        TemplateHelper.calcColumnWidth(gridCol, getAspectRatioValue(item))?.let {
            updateLayoutParams {
                // The width changes only when calcColumnWidth returns a pair.
                width = it.first
            }
        }

        //Update title
        val title = getStringByName(context, item.titleIdName) ?: item.title.orEmpty()
        // An empty title hides the title view instead of leaving an empty gap.
        binding.title.isVisible = title.isNotBlank()
        binding.title.text = title

        //Show pro badge
        binding.iconPro.isVisible = item.requiredPro.booleanOrFalse()

        //Add a gray border if item background is white color
        binding.previewWithThumbnail.foreground = if (item.background?.color?.equals("#ffffff", ignoreCase = true).booleanOrFalse()) {
            // Matches only the exact string "#ffffff" in any letter case, so "#fff" gets no
            // border.
            ContextCompat.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp)
        } else {
            null
        }

        updatePreviewLayout()

        c_2.u(this) {
            clickListener?.onClick(it)
        }

        // Runs on every bind, so the callback must cope with being called once per item shown.
        loadMore?.invoke()
    }

    private fun updatePreviewLayout() {
        binding.previewWithThumbnail.updateLayoutParams<LayoutParams> {
            // The preview's height follows its width through this constraint ratio.
            this.dimensionRatio = getAspectRatioText(item)
        }
    }
}
