/*
 * Turns an icon to 180 degrees when expanded and back to 0 when collapsed, over 300 ms, starting
 * from the current angle.
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun rotateIconAnimation(expanded: Boolean, rotation: Animatable<Float, AnimationVector1D>) {
    rotation.animateTo(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(300)
    )
}
