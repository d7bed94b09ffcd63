package util

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/** View helpers of the dialogs. */
object UiUtils {
    /** The endless spin of a loading indicator (one turn a second around its centre). */
    fun createLoadingAnimation(): Animation =
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000L
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
}
