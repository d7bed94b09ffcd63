/*
 * Shows two quality panels, FHD and 2K, and tracks which one is chosen in quality. The constructor
 * inflates the layout, checks each required child id, wires each panel to a handler that calls
 * setSelection, and starts on FHD. setSelection stores the choice and sets both panels' isSelected
 * flags, so the stored value and the highlighted panel agree. setMinQuality hides any panel the
 * given video size exceeds and moves the selection to a visible one. setPro shows or hides two
 * text views, and currentQuality exposes the choice.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.CollageLayoutItemBinding
import app.slider.QualityLevel
import com.bumptech.glide.c_2
import ixvelio.app.remove.R
import viewbinding.ViewFinder

class QualitySelectionView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding: CollageLayoutItemBinding
    private var quality: QualityLevel = QualityLevel.QUALITY_FHD


    init {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.view_video_enhancer_quality_selection, this, false).also { view ->
            addView(view)
        }
        // missingId is moved on before each lookup, so when a lookup returns null and the block
        // yields null it holds the id that failed, and the exception below reports that id's
        // resource name.
        var missingId = R.id.ic_2k
        val viewBinding = run bind@{
            if ((ViewFinder.findChild(R.id.ic_2k, view) as ImageView?) == null) return@bind null
            missingId = R.id.ic_hd
            if ((ViewFinder.findChild(R.id.ic_hd, view) as ImageView?) == null) return@bind null
            missingId = R.id.layout_2k
            val layout2k = (ViewFinder.findChild(R.id.layout_2k, view) as ConstraintLayout?) ?: return@bind null
            missingId = R.id.layout_hd
            val layoutHd = (ViewFinder.findChild(R.id.layout_hd, view) as ConstraintLayout?) ?: return@bind null
            missingId = R.id.tv_2k_des
            val tv2kDes = (ViewFinder.findChild(R.id.tv_2k_des, view) as TextView?) ?: return@bind null
            missingId = R.id.tv_2k_title
            if ((ViewFinder.findChild(R.id.tv_2k_title, view) as TextView?) == null) return@bind null
            missingId = R.id.tv_hd_des
            val tvHdDes = (ViewFinder.findChild(R.id.tv_hd_des, view) as TextView?) ?: return@bind null
            missingId = R.id.tv_hd_title
            if ((ViewFinder.findChild(R.id.tv_hd_title, view) as TextView?) == null) return@bind null
            // This cast throws ClassCastException, not the NullPointerException below, if the
            // inflated root is not a LinearLayout.
            view as LinearLayout
            CollageLayoutItemBinding(layout2k, layoutHd, tv2kDes, tvHdDes, 26)
        }
        binding = viewBinding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        quality = QualityLevel.QUALITY_FHD

        // The secondary panel's handler picks FHD and the primary panel's handler picks 2K, which
        // matches how setSelection maps options to isSelected.
        c_2.u(binding.secondary as ConstraintLayout) { selectFhd() }


        c_2.u(binding.primary as ConstraintLayout) { select2k() }


        // Applies the starting FHD value to both panels' isSelected flags; assigning quality alone
        // does not touch the views.
        setSelection(quality)
    }

    private fun selectFhd() {
        setSelection(QualityLevel.QUALITY_FHD)
    }

    private fun select2k() {
        setSelection(QualityLevel.QUALITY_2K)
    }

    private fun setSelection(option: QualityLevel) {
        this.quality = option
        (binding.secondary as ConstraintLayout).isSelected = option == QualityLevel.QUALITY_FHD
        (binding.primary as ConstraintLayout).isSelected = option == QualityLevel.QUALITY_2K
    }


    val currentQuality get() = quality

    /**
     * Each panel stays visible only if the size fits its bound in either orientation, since &&
     * binds tighter than ||: FHD needs 1080 by 1920 and 2K needs 1080 by 2048. For example,
     * 720x1280 keeps both panels and selects FHD, 1080x2000 hides FHD and selects 2K, and
     * 1440x2560 hides both and leaves the selection unchanged.
     */
    fun setMinQuality(quality: Size) {
        val hdLayout = binding.secondary as ConstraintLayout
        if (quality.width <= 1080 && quality.height <= 1920 || quality.height <= 1080 && quality.width <= 1920) {
            hdLayout.visibility = VISIBLE
        } else {
            hdLayout.visibility = GONE
        }

        val k2Layout = binding.primary as ConstraintLayout
        if (quality.width <= 1080 && quality.height <= 2048 || quality.height <= 1080 && quality.width <= 2048) {
            k2Layout.visibility = VISIBLE
        } else {
            k2Layout.visibility = GONE
        }

        if (hdLayout.visibility == VISIBLE) {
            setSelection(QualityLevel.QUALITY_FHD)
        } else if (k2Layout.visibility == VISIBLE) {
            setSelection(QualityLevel.QUALITY_2K)
        }
    }

    /**
     * When pro is true both text views are hidden; otherwise both are shown.
     */
    fun setPro(pro: Boolean) {
        (binding.quaternary as TextView).visibility = if (!pro) VISIBLE else GONE
        (binding.tertiary as TextView).visibility = if (!pro) VISIBLE else GONE
    }
}
