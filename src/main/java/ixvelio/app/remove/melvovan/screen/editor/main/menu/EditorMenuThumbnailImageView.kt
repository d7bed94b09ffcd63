/*
 * Shows a layer thumbnail in a ShapeableImageView, with a transparent-circle background and a
 * stroke drawable as foreground. The init block builds a shape model from four corner objects,
 * four size objects that each hold an 8f.dp radius, and four plain edge objects. Their local names give the order in which they fill the model's fields:
 * top-left, top-right, bottom-right, then bottom-left. The built model is applied before the foreground
 * drawable is set.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import androidx.core.content.ContextCompat as h_2
import ixvelio.app.remove.R
import units.dp
import com.google.android.material.shape.AbsoluteCornerSize as a_2
import com.google.android.material.shape.EdgeTreatment as e_2
import com.google.android.material.shape.RoundedCornerTreatment as k_2
import com.google.android.material.shape.ShapeAppearanceModel as l_2

class EditorMenuThumbnailImageView(context: Context, attrs: AttributeSet?) :
    ShapeableImageView(context, attrs, 0) {
    init {
        setBackgroundResource(R.drawable.ic_transparent_circle)
        val topLeftCorner = k_2()
        val topRightCorner = k_2()
        val bottomRightCorner = k_2()
        val bottomLeftCorner = k_2()
        val topEdge = e_2()
        val rightEdge = e_2()
        val bottomEdge = e_2()
        val leftEdge = e_2()
        val cornerRadius = 8f.dp
        val topLeftSize = a_2(cornerRadius)
        val topRightSize = a_2(cornerRadius)
        val bottomRightSize = a_2(cornerRadius)
        val bottomLeftSize = a_2(cornerRadius)
        val shapeModel = l_2.builder()
        shapeModel.setTopLeftCorner(topLeftCorner)
        shapeModel.setTopRightCorner(topRightCorner)
        shapeModel.setBottomRightCorner(bottomRightCorner)
        shapeModel.setBottomLeftCorner(bottomLeftCorner)
        shapeModel.setTopLeftCornerSize(topLeftSize)
        shapeModel.setTopRightCornerSize(topRightSize)
        shapeModel.setBottomRightCornerSize(bottomRightSize)
        shapeModel.setBottomLeftCornerSize(bottomLeftSize)
        shapeModel.setTopEdge(topEdge)
        shapeModel.setRightEdge(rightEdge)
        shapeModel.setBottomEdge(bottomEdge)
        shapeModel.setLeftEdge(leftEdge)
        setShapeAppearanceModel(shapeModel.build())
        foreground = h_2.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp)
    }
}
