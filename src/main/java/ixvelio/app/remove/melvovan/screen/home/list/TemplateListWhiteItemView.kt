/*
 * Shows one template as a list card with a thumbnail and a title. Epoxy sets item and
 * clickListener, then calls update, which sizes the container to the template's aspect ratio and
 * loads either a remote image through Coil or a preview drawn by TemplateHelper. update reads
 * item, so item must be set before update runs.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.AfterPropsSet
import ratio.getAspectRatioText
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.TemplateListWhiteItemViewBinding
import ixvelio.app.remove.screen.picker.PickerViewActionHandler
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.view.TemplateHelper
import util.dpToPx

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TemplateListWhiteItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    val binding: TemplateListWhiteItemViewBinding
    private val thumbnailSize: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.template_list_white_item_view, this)
        binding = TemplateListWhiteItemViewBinding.bind(this)
        // A fixed 32dp square, applied only when a remote thumbnail URL exists.
        thumbnailSize = 32f.dpToPx()
    }


    @set:ModelProp
    lateinit var item: Template

    /**
     * Excluded from the model hash, so a new listener instance alone does not count as a model
     * change.
     */
    @set:ModelProp(ModelProp.Option.DoNotHash)
    var clickListener: View.OnClickListener? = null


    @AfterPropsSet
    fun update() {
        binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = item.getAspectRatioText()
        }

        // Half the physical screen width in pixels, passed to the preview renderer; a 1080px-wide
        // screen gives 540.
        val width = Resources.getSystem().displayMetrics.widthPixels / 2f

        val thumbnail = item.optimizeThumbnailUrl
        if (thumbnail.isNullOrBlank()) {
            // No thumbnail URL: fill the container and render the template preview instead
            binding.viewThumbnail.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            TemplateHelper.loadThumbnail(
                this, item, width.toInt(), PickerViewActionHandler(this, 3))

        } else {
            Coil.imageLoader(binding.viewThumbnail.context).enqueue(
                ImageRequest.Builder(binding.viewThumbnail.context)
                    .data(thumbnail)
                    .target(binding.viewThumbnail)
                    .placeholder(R.drawable.ic_image_place_holder)
                    .build()
            )

            // Recycled views may carry the other branch's size, so each branch sets width and
            // height explicitly.
            binding.viewThumbnail.updateLayoutParams<ViewGroup.LayoutParams> {
                height = thumbnailSize
                this.width = thumbnailSize
            }
        }


        // The title comes from a string resource looked up by name, then item.title, then an empty
        // string; a blank result hides the title view.
        val titleString = app.util3.getStringByName(context, item.titleIdName)
            ?: item.title ?: ""

        binding.title.run {
            isVisible = !titleString.isNullOrBlank()
            text = titleString
        }

        // Set on every bind, so a null listener clears one left by a previous item.
        setOnClickListener(clickListener)
    }
}
