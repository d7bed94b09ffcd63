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
import services.Service
import ixvelio.app.remove.R
import util.DisplayUtils
import viewbinding.ViewFinder as ViewLookup

@SuppressLint("ViewConstructor")
class ServiceItemView(context: Context) : FrameLayout(context, null) {

    val binding: ViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.editor_service_item_view, this, false)
        addView(view)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val iconImg = ViewLookup.findChild(R.id.icon_img, view) as ImageView?
            ?: throw missingView(R.id.icon_img)
        val iconLayout = ViewLookup.findChild(R.id.icon_layout, view) as FrameLayout?
            ?: throw missingView(R.id.icon_layout)
        val iconLottie = ViewLookup.findChild(R.id.icon_lottie, view) as LottieAnimationView?
            ?: throw missingView(R.id.icon_lottie)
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

        val defaultParams = binding.itemRoot.layoutParams
        // Size each item so about five and a half fit across the screen
        defaultParams.width = ((resources.displayMetrics.widthPixels - DisplayUtils.dpToPx(16, context)) / 5.5f).toInt()
        binding.itemRoot.layoutParams = defaultParams
    }

    lateinit var service: Service
    var reachLimit = false
    var itemSelected = false
    var onItemClick: View.OnClickListener? = null
}
