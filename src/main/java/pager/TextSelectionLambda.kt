/*
 * Acts as a one-argument function whose behaviour is chosen by kind. Kinds 0 to 2 place the target
 * Placeable through the binding's placement helpers, using negated offsets, centring inside a
 * startOffset by endOffset box, or the offsets as given. Any other kind treats the two offsets as
 * a text range in a paragraph and appends that range's selection outline to the target path. Each
 * branch casts its argument and target to the types it needs and returns Unit.
 */
package pager

import android.graphics.Matrix
import android.graphics.Path
import geometry.OffsetUtils
import graphics.ModelSelectionState
import numbers.MathUtil
import androidx.compose.ui.layout.Placeable
import placement.SnapBgRemoveBackgroundMainEditorBinding
import text.RewardedAdManager

class TextSelectionLambda(
    val startOffset: Int,
    val endOffset: Int,
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds a centring instance (kind 1), taking the box width, then the placeable, then the box
     * height.
     */
    constructor(startOffset: Int, target: Placeable, endOffset: Int) : this(startOffset, endOffset, 1, target)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val bind = p1 as SnapBgRemoveBackgroundMainEditorBinding
                // Negating the offsets moves the placeable up and left by startOffset and
                // endOffset.
                val x = -startOffset
                val y = -endOffset
                val parentBounds = target as Placeable
                SnapBgRemoveBackgroundMainEditorBinding.placeRelative(bind, parentBounds, x, y)
                return Unit
            }

            1 -> {
                // Centers the placeable within the given width and height.
                val scope = p1 as SnapBgRemoveBackgroundMainEditorBinding
                val placeable = target as Placeable
                val width = placeable.width
                // Example: box width 100 and placeable width 40 give x = 30; a placeable wider
                // than the box gets a negative x.
                val x = MathUtil.roundToInt((startOffset - width) / 2f)
                val height = placeable.height
                val y = MathUtil.roundToInt((endOffset - height) / 2f)
                SnapBgRemoveBackgroundMainEditorBinding.placeRelative(scope, placeable, x, y)
                return Unit
            }

            2 -> {
                SnapBgRemoveBackgroundMainEditorBinding.place(
                    p1 as SnapBgRemoveBackgroundMainEditorBinding,
                    target as Placeable,
                    startOffset,
                    endOffset
                )
                return Unit
            }

            else -> {
                val paragraph = p1 as RewardedAdManager
                val layoutHelper = paragraph.paragraph
                val spannedString = layoutHelper.text
                // Offsets are converted to indices local to this paragraph before they are checked
                // against its text length.
                val start = paragraph.toLocalIndex(startOffset)
                val end = paragraph.toLocalIndex(endOffset)
                // Allows start equal to end and end equal to the length, so an empty range at the
                // text's end passes.
                if (start < 0 || start > end || end > spannedString.length) {
                    val message =
                        "start($start) or end($end) is out of range [0..${spannedString.length}], or start > end!"
                    throw IllegalArgumentException(message)
                }
                val layout = layoutHelper.layout
                val path = Path()
                layout.androidLayout.getSelectionPath(start, end, path)

                val lineHeight = layout.topPadding
                // The path is moved down by the layout's top padding, skipped when the padding is
                // zero or the path has no contour.
                if (lineHeight != 0 && !path.isEmpty) {
                    path.offset(0f, lineHeight.toFloat())
                }
                // Shift the selection path by the paragraph's top.
                val offset = com.bumptech.glide.d_2.c(0f, paragraph.top)
                val matrix = Matrix()
                matrix.setTranslate(OffsetUtils.getX(offset), OffsetUtils.getY(offset))
                path.transform(matrix)
                val outPath = target as ModelSelectionState
                // The outline is added to the target's existing path rather than replacing it, so
                // repeated calls accumulate selections.
                outPath.androidPath.addPath(path, OffsetUtils.getX(0L), OffsetUtils.getY(0L))
                return Unit
            }
        }
    }
}
