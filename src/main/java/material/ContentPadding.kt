package material

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/** The theme's shapes: corner radii in dp of the small, medium and large components. */
class ContentPadding(small: Float, medium: Float, large: Float, @Suppress("UNUSED_PARAMETER") defaults: Int) {
    val shapes: Shapes = Shapes(
        small = RoundedCornerShape(small.dp),
        medium = RoundedCornerShape(medium.dp),
        large = RoundedCornerShape(large.dp),
    )
}
