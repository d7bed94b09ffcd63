/*
 * Inflates the enhance-image screen's layout for an EnhanceImageActivity and packs its child views
 * into an EnhanceImageBinding. The work runs when the factory is called as a no-argument function.
 * Each required view is looked up by ID in a fixed order, and each later lookup is nested inside
 * the null check of the one before. The first lookup that yields null stops the chain, and the ID
 * held at that point becomes the resource name in the thrown exception; only when every check
 * passes is the binding built and returned.
 */
package app.norvitra

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import viewbinding.ViewFinder.findChildViewById
import databinding.EnhanceImageBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/**
 * Holds the object to bind and a selector index. As a Function0 it can be passed anywhere an
 * argument-free producer of the binding is expected, and each call of invoke inflates a fresh view
 * tree.
 */
class ViewBindingFactory(val target: Any, val index: Int) :
    Function0<Any> {
    /**
     * Returns a new EnhanceImageBinding on success and never returns null, since every failing
     * path ends in the throw at the bottom.
     */
    override fun invoke(): Any {
        // The only branch is else, so every value of index, including zero or negative ones, takes
        // the same path.
        when (index) {
            else -> {
                // Shadows the field with a typed local. If target is not an EnhanceImageActivity,
                // the cast throws ClassCastException before anything is inflated.
                val target = target as EnhanceImageActivity
                // The activity's own inflater is used, so the views are created with the
                // activity's context and theme.
                val layoutInflater = target.getLayoutInflater()
                // No parent is passed, so the returned view is the layout's own root and is left
                // unattached. Whoever takes the binding decides where to place it.
                val view = layoutInflater.inflate(R.layout.activity_enhance_image, null, false)
                // viewId is reassigned before each lookup. After the chain stops, it holds the ID
                // of the first view that could not be found, which the error message below
                // reports.
                var viewId = R.id.blockView
                // Each result is cast to a nullable type. A missing view gives null and falls
                // through to the exception, while a view of the wrong class throws
                // ClassCastException instead.
                val blockView = findChildViewById(viewId, view) as LinearLayout?
                if (blockView != null) {
                    viewId = R.id.bottom_bar
                    val bottomBar = findChildViewById(viewId, view) as EditorBottomBar?
                    if (bottomBar != null) {
                        viewId = R.id.btnRetry
                        val btnRetry = findChildViewById(viewId, view) as TextView?
                        if (btnRetry != null) {
                            // This is a non-null cast: the root of the inflated layout must itself
                            // be a ConstraintLayout, or this throws ClassCastException even though
                            // the three views above were found. viewId still holds btnRetry here,
                            // but this step cannot produce the missing-view exception.
                            val rootLayout = view as ConstraintLayout
                            viewId = R.id.divider
                                val divider = findChildViewById(viewId, view) as View?
                            if (divider != null) {
                                viewId = R.id.imgBack
                                val imgBack = findChildViewById(viewId, view) as ImageView?
                                if (imgBack != null) {
                                    viewId = R.id.ivProBadge
                                    val ivProBadge = findChildViewById(viewId, view) as ImageView?
                                    if (ivProBadge != null) {
                                        viewId = R.id.layoutPreset
                                        val layoutPreset = findChildViewById(viewId, view) as LinearLayout?
                                        if (layoutPreset != null) {
                                            viewId = R.id.layoutResultModels
                                            val layoutResultModels = findChildViewById(viewId, view) as LinearLayout?
                                            if (layoutResultModels != null) {
                                                viewId = R.id.rvFace
                                                val rvFace = findChildViewById(viewId, view) as EpoxyRecyclerView?
                                                if (rvFace != null) {
                                                    viewId = R.id.sliderModelAnchor
                                                    val sliderModelAnchor = findChildViewById(viewId, view) as View?
                                                    if (sliderModelAnchor != null) {
                                                        viewId = R.id.stubTutorial
                                                        // The ViewStub is found here before it has been
                                                        // inflated, so the binding receives the stub itself
                                                        // and not the layout it may later replace itself
                                                        // with.
                                                        val stubTutorial = findChildViewById(viewId, view) as ViewStub?
                                                        if (stubTutorial != null) {
                                                            viewId = R.id.tvPreset2X
                                                            val tvPreset2X = findChildViewById(viewId, view) as TextView?
                                                            if (tvPreset2X != null) {
                                                                viewId = R.id.tvPreset4X
                                                                val tvPreset4X = findChildViewById(viewId, view) as TextView?
                                                                if (tvPreset4X != null) {
                                                                    viewId = R.id.tvResult1
                                                                    val tvResult1 = findChildViewById(viewId, view) as TextView?
                                                                    if (tvResult1 != null) {
                                                                        viewId = R.id.tvResult2
                                                                        val tvResult2 = findChildViewById(viewId, view) as TextView?
                                                                        if (tvResult2 != null) {
                                                                            viewId = R.id.tvResult3
                                                                            val tvResult3 = findChildViewById(viewId, view) as TextView?
                                                                            if (tvResult3 != null) {
                                                                                viewId = R.id.tvUnlockPro
                                                                                val tvUnlockPro = findChildViewById(viewId, view) as TextView?
                                                                                if (tvUnlockPro != null) {
                                                                                    viewId = R.id.tvUpscaleLabel
                                                                                    val tvUpscaleLabel = findChildViewById(viewId, view) as AppCompatTextView?
                                                                                    if (tvUpscaleLabel != null) {
                                                                                        viewId = R.id.vHeader
                                                                                        val vHeader = findChildViewById(viewId, view) as ConstraintLayout?
                                                                                        if (vHeader != null) {
                                                                                            viewId = R.id.vResults
                                                                                            val vResults = findChildViewById(viewId, view) as ConstraintLayout?
                                                                                            if (vResults != null) {
                                                                                                viewId = R.id.vSnapPad
                                                                                                val vSnapPad = findChildViewById(viewId, view) as BeforeAfterImageSlider?
                                                                                                if (vSnapPad != null) {
                                                                                                    viewId = R.id.vUnlockPro
                                                                                                    // This is the last check. If vUnlockPro is null,
                                                                                                    // control drops out of every nested block with
                                                                                                    // viewId still set to R.id.vUnlockPro.
                                                                                                    val vUnlockPro = findChildViewById(viewId, view) as LinearLayout?
                                                                                                    if (vUnlockPro != null) {
                                                                                                        // The root comes first, followed by the found views.
                                                                                                        // The arguments are positional, so this list must
                                                                                                        // follow the parameter order of
                                                                                                        // EnhanceImageBinding's constructor. Changing the
                                                                                                        // order of the lookups above does not affect it.
                                                                                                        return EnhanceImageBinding(rootLayout, blockView, bottomBar, btnRetry, divider, imgBack, rvFace, sliderModelAnchor, stubTutorial, tvPreset2X, tvPreset4X, tvResult1, tvResult2, tvResult3, tvUnlockPro, vHeader, vSnapPad, vUnlockPro)
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. getResourceName gives the full
                // package:type/entry form of the ID, so a missing btnRetry is reported by the name
                // of R.id.btnRetry rather than its raw integer. If the ID has no name, this call
                // throws Resources.NotFoundException first.
                val resourceName = view.getResources().getResourceName(viewId)
                // The code throws rather than returning a partial binding, so callers never
                // receive a binding with an unset field.
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
    }
}
