package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import callbacks.ViewCallback
import com.google.android.material.card.MaterialCardView
import app.async.booleanOrFalse
import imageloading.ImageLoaderProvider
import coil.request.Disposable
import imagerequest.ImageRequestBuilder
import menubindings.TemplateMenuItemBinding
import previews.PreviewCallback
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.aiart.AiArtEventHandler
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.view.TemplateHelper
import viewbinding.ViewFinder as ViewLookup

open class TemplateMenuItemView(
    context: Context, attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {

    val binding: TemplateMenuItemBinding

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.template_menu_item_view, this)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val icPro = ViewLookup.findChild(R.id.ic_pro, this) as ImageView?
            ?: throw missingView(R.id.ic_pro)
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

    lateinit var template: Template
    var itemSelected: Boolean = false
    var clickListener: OnClickListener? = null
    private var pendingRequest: Disposable? = null

    fun bind() {
        setOnClickListener(clickListener)
        val thumbUrl = template.optimizeThumbnailUrl
        val callback = ViewCallback(this, 8)

        pendingRequest?.dispose()
        with(binding) {
            when {
                thumbUrl.isNullOrBlank() -> {
                    val width = this@TemplateMenuItemView.width.takeIf { it > 0 }
                    val targetLength = width ?: (Resources.getSystem().displayMetrics.widthPixels / 2)
                    TemplateHelper.bindPreview(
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
            icPro.isVisible = template.requiredPro.booleanOrFalse()
        }
    }
}
