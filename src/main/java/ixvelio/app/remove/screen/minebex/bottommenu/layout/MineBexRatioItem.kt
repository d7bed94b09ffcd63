package ixvelio.app.remove.screen.minebex.bottommenu.layout

import androidx.annotation.DrawableRes
import ixvelio.app.remove.R

/**
 * Which of a template's layout thumbnails a collage ratio shows (CollageLayoutItemModel: 0 the
 * optimized thumbnail, 1 the vertical one, 2 the horizontal one).
 */
enum class ShapeDirection {
    SQUARE,
    VERTICAL,
    HORIZONTAL,
}

typealias ShapeKind = ShapeDirection

typealias CollageRatio = ShapeDirection

/**
 * The collage ratios of the layout menu's ratio row (MineBexRatioEpoxyController). The first is
 * the square and the second the story ratio, which the ratio item titles by name; the others show
 * their [label]. Picking one sets the layout list's [direction].
 */
enum class MineBexRatioItem(
    val label: String,
    @DrawableRes val iconRes: Int,
    val direction: ShapeDirection,
) {
    ASPECT_RATIO_SQUARE("1:1", R.drawable.ic_collage_ratio_square, ShapeDirection.SQUARE),
    ASPECT_RATIO_STORY("9:16", R.drawable.ic_collage_ratio_vertical, ShapeDirection.VERTICAL),
    ASPECT_RATIO_4_5("4:5", R.drawable.ic_collage_ratio_vertical, ShapeDirection.VERTICAL),
    ASPECT_RATIO_16_9("16:9", R.drawable.ic_collage_ratio_horizontal, ShapeDirection.HORIZONTAL),
}

typealias AspectRatio = MineBexRatioItem

typealias AspectRatio2 = MineBexRatioItem
