/*
 * Shows a template cell with its thumbnail, title, pro badge and preview frame, fed by the Epoxy
 * models through four properties. After all of them are set, render starts a Coil thumbnail load,
 * sizes the cell for the column count and refreshes the text and icons; two LoadStateListener
 * instances hide the progress indicator when the load ends. applyAspectRatio is open so that
 * subclasses can fix the preview ratio.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.doSingleClick
import databinding.TemplateItemViewBinding
import extensions.booleanOrFalse
import app.ui.helpers.ComposeHelpers
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.assistant.view.ToolLambda
import ixvelio.app.remove.melvovan.data.template.Template
import app.util3.Utils

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
open class TemplateItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Calling render before item has been assigned throws UninitializedPropertyAccessException.
     */
    @set:ModelProp
    lateinit var item: Template
    @set:ModelProp
    var gridCol: String = ""
    @set:CallbackProp
    var clickListener: OnClickListener? = null
    @set:CallbackProp
    var loadMore: (() -> Unit)? = null

    val binding: TemplateItemViewBinding

    /**
     * The layout is inflated into this view itself and then bound, so binding is ready before any
     * property is set.
     */
    init {
        inflate(context, R.layout.home_template_item_view, this)
        val views = TemplateItemViewBinding.bind(this)
        binding = views
    }

    open fun applyAspectRatio() {
        binding.previewWithThumbnail.let { preRecyclerWithThumbnail ->
            (preRecyclerWithThumbnail.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = ComposeHelpers.getAspectRatioText(item)
            }.also {
                preRecyclerWithThumbnail.layoutParams = it
            }
        }
    }

    @AfterPropsSet
    fun render() {
        // An unparsable gridCol falls back to 2 columns. On a 1080-pixel-wide screen, "3" gives
        // 360 and "" gives 540, while "0" gives an infinite width that toInt() turns into
        // Int.MAX_VALUE.
        val col =
            gridCol.toFloatOrNull() ?: 2.0f
        val width =
            Resources.getSystem().displayMetrics.widthPixels / col

        binding.progress.visibility = VISIBLE
        binding.viewThumbnail.setImageResource(R.drawable.bg_white_rounded_corner_12dp)

        val toolLambda = ToolLambda(2)
        val requestListener = LoadStateListener(this, 0)
        val loadListener = LoadStateListener(this, 1)

        // A non-blank optimized URL is loaded directly; otherwise TemplateHelper supplies
        // thumbnail data for the computed width, and the request is built in its callback.
        if (!item.optimizeThumbnailUrl.isNullOrBlank()) {
            val imageLoader = Coil.imageLoader(binding.viewThumbnail.context)
            val request = ImageRequest.Builder(binding.viewThumbnail.context).data(
                item.optimizeThumbnailUrl
            ).target(binding.viewThumbnail).listener(
                onStart = toolLambda,
                onError = requestListener,
                onSuccess = loadListener
            ).build()
            imageLoader.enqueue(request)
        } else {
            TemplateHelper.loadThumbnail(
                this@TemplateItemView, item, width.toInt()
            ) { thumbnail ->
                val request = ImageRequest.Builder(binding.viewThumbnail.context).data(
                    thumbnail
                ).target(binding.viewThumbnail).listener(
                    onStart = toolLambda,
                    onError = requestListener,
                    onSuccess = loadListener
                ).build()
                Coil.imageLoader(binding.viewThumbnail.context).enqueue(request)
            }
        }

        applyAspectRatio()

        // When calcColumnWidth returns null the cell keeps its width; otherwise the first value of
        // the pair becomes the width.
        TemplateHelper.calcColumnWidth(
            gridCol, ComposeHelpers.getAspectRatio(item)
        )?.let {
            layoutParams = layoutParams.apply {
                this.width = it.first
            }
        }

        // The title comes from a string resource looked up by name, then item.title, then empty,
        // and a blank title hides the view.
        val title = app.util3.getStringByName(context, item.titleIdName) ?: item.title ?: ""
        binding.title.visibility = if (title.isBlank()) GONE else VISIBLE
        binding.title.text = title

        binding.iconPro.visibility = if (!booleanOrFalse(item.requiredPro)) GONE else VISIBLE

        // Only a background whose color is #ffffff, in any letter case, gets the gray stroke; a
        // missing background or color gives none.
        binding.previewWithThumbnail.foreground = if (booleanOrFalse(
                item.background?.let { template ->
                    template.color.equals("#ffffff", ignoreCase = true)
                }
            )) ContextCompat.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp) else null

        applyAspectRatio()

        // The handler reads clickListener at click time, so once unbind clears it, clicks do
        // nothing.
        doSingleClick { it ->
            clickListener?.onClick(it)
        }

        // loadMore runs on every render, that is, on each bind where it is set.
        loadMore?.invoke()
    }
}
