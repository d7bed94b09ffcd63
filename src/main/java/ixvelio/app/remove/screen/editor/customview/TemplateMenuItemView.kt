/*
 * Shows one template in the editor's template menu as an Epoxy view. Init inflates the layout into
 * this FrameLayout and keeps its key children in a TemplateMenuItemBinding. The generated model
 * sets template, itemSelected and clickListener, and bind then loads the thumbnail and sets the
 * overlay and pro badge. A template with no optimized thumbnail URL loads through TemplateHelper;
 * otherwise a Coil request loads it, and its Disposable is kept so the next bind can cancel it.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import app.template.category.DispatchLambda as ViewCallback
import com.google.android.material.card.MaterialCardView
import app.async.booleanOrFalse
import imageloading.ImageLoaderProvider
import coil.request.Disposable
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import imagerequest.ImageRequestBuilder
import menubindings.TemplateMenuItemBinding
import previews.PreviewCallback
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.aiart.AiArtEventHandler
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.view.TemplateHelper
import viewbinding.ViewFinder as ViewLookup

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
open class TemplateMenuItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {

    val binding: TemplateMenuItemBinding

    init {
        // The layout is attached to this view at once, so the lookups below search from this, not
        // from a separate root.
        LayoutInflater.from(context)
            .inflate(R.layout.template_menu_item_view, this)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val icPro = ViewLookup.findChild(R.id.ic_pro, this) as ImageView?
            ?: throw missingView(R.id.ic_pro)
        // Only checked for presence; the card itself is not kept in the binding.
        ViewLookup.findChild(R.id.preview_with_thumbnail, this) as MaterialCardView?
            ?: throw missingView(R.id.preview_with_thumbnail)
        val selectedOverlay = ViewLookup.findChild(R.id.selected_overlay, this) as FrameLayout?
            ?: throw missingView(R.id.selected_overlay)
        val viewThumbnail = ViewLookup.findChild(R.id.view_thumbnail, this) as ImageView?
            ?: throw missingView(R.id.view_thumbnail)

        binding = TemplateMenuItemBinding(
            this,
            icPro,
            selectedOverlay,
            viewThumbnail,
        )
    }

    @set:ModelProp
    lateinit var template: Template
    @set:ModelProp
    var itemSelected: Boolean = false
    @set:CallbackProp
    var clickListener: OnClickListener? = null
    /**
     * The Coil request from the last bind that took the URL branch; disposing it first keeps a
     * slow earlier load from landing on a view that now shows another template.
     */
    private var pendingRequest: Disposable? = null

    @AfterPropsSet
    fun bind() {
        setOnClickListener(clickListener)
        val thumbUrl = template.optimizeThumbnailUrl
        val callback = ViewCallback(this, 8)

        pendingRequest?.dispose()
        with(binding) {
            when {
                thumbUrl.isNullOrBlank() -> {
                    // Before the first layout the width is 0, so the fallback is half the system
                    // screen width: 540 on a 1080-pixel-wide screen.
                    val width = this@TemplateMenuItemView.width.takeIf { it > 0 }
                    val targetLength = width ?: (Resources.getSystem().displayMetrics.widthPixels / 2)
                    TemplateHelper.loadThumbnail(
                        this@TemplateMenuItemView,
                        template,
                        targetLength,
                        PreviewCallback(22, this@TemplateMenuItemView, callback),
                    )
                }
                else -> {
                    val imageLoader = ImageLoaderProvider.imageLoader(viewThumbnail.context)
                    val request = ImageRequestBuilder(viewThumbnail.context)
                    request.data = thumbUrl
                    request.target(viewThumbnail)
                    request.listener = AiArtEventHandler(callback, 5)
                    pendingRequest = imageLoader.enqueue(request.build())
                }
            }
            selectedOverlay.isVisible = itemSelected
            // The pro badge is visible only when requiredPro, passed through booleanOrFalse,
            // yields true.
            icPro.isVisible = template.requiredPro.booleanOrFalse()
        }
    }
}
