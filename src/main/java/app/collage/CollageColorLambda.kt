/*
 * A one-argument callback whose job depends on kind. Kind 0 checks a dialog view and attaches its
 * click handlers, and any other kind turns a colour string into the view model's colour. The
 * argument and result types change with kind, so callers must pass a View for 0 and a String
 * otherwise.
 */
package app.collage

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import viewbinding.ViewFinder as StringResources
import app.viewholder.ViewHolderSpec
import com.airbnb.lottie.LottieAnimationView
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.minebex.MineBexActivity
import app.collage.SubMenuClickListener as DialogClickListener

class CollageColorLambda(
        private val activity: MineBexActivity,
        private val kind: Int
) : Function1<Any, Any> {

    override fun invoke(arg: Any): Any {
        when (kind) {
            0 -> {
                // Binds the dialog layout and wires up its click listeners
                val view = arg as View
                // Holds the ID to report if a lookup fails: btn_ok until the button is found, then
                // icon_lottie.
                var missingId = R.id.btn_ok
                val okButton = StringResources.findChildViewById<Button>(R.id.btn_ok, view)
                if (okButton != null) {
                    missingId = R.id.icon_lottie
                    if (StringResources.findChildViewById<LottieAnimationView>(R.id.icon_lottie, view) != null) {
                        val root = view as LinearLayout
                        val spec = ViewHolderSpec(15)
                        root.setOnClickListener(DialogClickListener(0))
                        okButton.setOnClickListener(MineBexClickListener(activity, 1))
                        return spec
                    }
                }
                // Reached only when one of the two views is absent, and in that case no listeners
                // have been attached.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }
            else -> {
                val color = arg as String
                // Prefixes a hash, so "FF8800" reaches setColor as "#FF8800".
                val colorSelected = "#$color"
                activity.viewModel.setColor(colorSelected)
                return Unit
            }
        }
    }
}
