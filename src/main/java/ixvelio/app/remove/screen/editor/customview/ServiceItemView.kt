/*
 * Renders one service tile for an Epoxy list. The constructor inflates the item layout, resolves
 * its six child views once into a ViewBinding and widens the root to a share of the screen width.
 * The generated model sets service, reachLimit, itemSelected and onItemClick, then calls bind.
 * Bind reads all four to pick the icon source, the badge, the label, the tint and the click
 * handler. It sets visibility, tint, selection state and the listener on every call, not only when
 * a value is present, so a recycled view does not keep the previous service's look.
 */
package ixvelio.app.remove.screen.editor.customview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import app.model.SnapService as Service
import app.model.ServiceTagType
import androidx.core.content.ContextCompat
import coil.load
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.R
import util.DimensionUtils as DisplayUtils
import viewbinding.ViewFinder as ViewLookup

@SuppressLint("ViewConstructor")
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class ServiceItemView(context: Context) : FrameLayout(context, null) {

    /**
     * Holds the child views found in init, so bind never searches the hierarchy again.
     */
    val binding: ViewBinding

    init {
        // Inflated with this as parent but not attached, so the root gets layout params from this
        // FrameLayout before addView; the width change below relies on those params being
        // non-null.
        val view = LayoutInflater.from(context).inflate(R.layout.editor_service_item_view, this, false)
        addView(view)

        // Builds, but does not throw, the error for a lookup that came back null; each lookup
        // below throws it with the view's resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val iconImg = ViewLookup.findChild(R.id.icon_img, view) as ImageView?
            ?: throw missingView(R.id.icon_img)
        val iconLayout = ViewLookup.findChild(R.id.icon_layout, view) as FrameLayout?
            ?: throw missingView(R.id.icon_layout)
        val iconLottie = ViewLookup.findChild(R.id.icon_lottie, view) as LottieAnimationView?
            ?: throw missingView(R.id.icon_lottie)
        // The layout's own root is the item root, so the layout must have a ConstraintLayout at
        // its top or this cast throws ClassCastException.
        val itemRoot = view as ConstraintLayout
        val tagView = ViewLookup.findChild(R.id.tag, view) as ImageView?
            ?: throw missingView(R.id.tag)
        val title = ViewLookup.findChild(R.id.title, view) as TextView?
            ?: throw missingView(R.id.title)
        binding = ViewBinding(
            iconImg,
            iconLayout,
            iconLottie,
            itemRoot,
            tagView,
            title
        )

        // On a 1080-pixel-wide screen where dpToPx(16) gives 48, the width is (1080 - 48) / 5.5 =
        // 187.6, truncated by toInt to 187; reassigning the params makes the view request a new
        // layout.
        val defaultParams = binding.itemRoot.layoutParams
        // Size each item so about five and a half fit across the screen
        defaultParams.width = ((resources.displayMetrics.widthPixels - DisplayUtils.dpToPx(16, context)) / 5.5f).toInt()
        binding.itemRoot.layoutParams = defaultParams
    }

    /**
     * Must be set before bind runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @set:ModelProp
    lateinit var service: Service
    @set:ModelProp
    var reachLimit = false
    @set:ModelProp
    var itemSelected = false
    @set:CallbackProp
    var onItemClick: View.OnClickListener? = null

    /**
     * Draws the item once its props are set (the body its generated model, ServiceItemEpoxyModel,
     * holds): a lottie icon before an svg one before the drawable; the limit badge before the
     * hot/new tag (no badge keeps its space); the label; the blue tint and selected state when
     * selected; the click listener on the item.
     */
    @AfterPropsSet
    fun bind() {
        // Copied to a local so the null check smart-casts it for setAnimationFromUrl.
        val lottieIcon = service.lottieIcon
        if (lottieIcon != null) {
            binding.iconImg.visibility = View.GONE
            binding.iconLottie.visibility = View.VISIBLE
            // The failure listener is attached before the load starts, so a failed URL load
            // reaches it.
            binding.iconLottie.setFailureListener(LottieFailureListener(this))
            binding.iconLottie.setAnimationFromUrl(lottieIcon)
        } else if (service.svgIcon != null) {
            binding.iconImg.visibility = View.VISIBLE
            binding.iconLottie.visibility = View.GONE
            binding.iconImg.load(service.svgIcon)
        } else {
            binding.iconImg.visibility = View.VISIBLE
            binding.iconLottie.visibility = View.GONE
            binding.iconImg.load(service.iconRes)
        }
        // reachLimit is tested first, so a service at its limit shows the limit badge even when
        // tagged HOT or NEW.
        val tagRes = when {
            reachLimit -> R.drawable.ic_pro_diamond_limit_usage
            service.tag == ServiceTagType.HOT -> R.drawable.hot_tag
            service.tag == ServiceTagType.NEW -> R.drawable.new_tag
            else -> null
        }
        if (tagRes == null) {
            binding.tagView.visibility = View.INVISIBLE
        } else {
            binding.tagView.visibility = View.VISIBLE
            binding.tagView.setImageResource(tagRes)
        }
        binding.title.text = resources.getString(service.shortLabelRes)
        // The else branch clears the tint because a recycled view may still carry the blue filter
        // from a selected item.
        if (itemSelected) {
            binding.iconImg.setColorFilter(ContextCompat.getColor(context, R.color.blue_500))
        } else {
            binding.iconImg.clearColorFilter()
        }
        binding.itemRoot.isSelected = itemSelected
        binding.itemRoot.setOnClickListener(onItemClick)
    }
}
