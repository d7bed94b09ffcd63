package target

import android.graphics.drawable.Drawable
import coil.target.Target
import gesture.DialogClickListener
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView
import util.DimensionUtils

/**
 * The load target of EditBackgroundView's background image: the loaded image fills the background
 * view (sized to cover the photo), which then takes the saved [transformInfo] when there is one;
 * with [notifyChange] the view's transform listener hears of it.
 */
class BackgroundImageTarget(
    private val view: EditBackgroundView,
    private val transformInfo: DialogClickListener?,
    private val notifyChange: Boolean,
) : Target {

    override fun onSuccess(result: Drawable) {
        val background = view.backgroundImageView
        background.setImageDrawable(result)
        view.fitBackgroundToDrawable(result)
        transformInfo?.let { DimensionUtils.applyTransform(background, it) }
        if (notifyChange) EditBackgroundView.notifyTransformListener(view)
    }
}
