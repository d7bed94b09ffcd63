package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size helpers the shrinker merged under this name, written from their callers (sizes in dp). */
object d_2 {
    /** Fills the width it is given. */
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    /** A fixed height. */
    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** A fixed width. */
    @JvmStatic
    fun m(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** [m] with the width in Dp. */
    @JvmStatic
    fun m(modifier: Modifier, width: androidx.compose.ui.unit.Dp): Modifier = modifier.width(width)

    /** A fixed square size. */
    @JvmStatic
    fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** A fixed width and height. */
    @JvmStatic
    fun j(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
}
