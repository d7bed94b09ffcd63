package ixvelio.app.remove.melvovan.screen.editor.main.preview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ixvelio.app.remove.melvovan.data.template.AspectRatio

/**
 * The frame of the layer editor's preview: it takes the largest size of the template's aspect
 * ratio that fits the room it is given. Written from its callers.
 */
class EditorPreviewLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var aspectRatio: AspectRatio? = null
        private set

    fun setAspectRatio(ratio: AspectRatio) {
        aspectRatio = ratio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val ratio = aspectRatio
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        if (ratio == null || ratio.width <= 0 || ratio.height <= 0 || width == 0 || height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        var fitWidth = width
        var fitHeight = (width / ratio.ratio).toInt()
        if (fitHeight > height) {
            fitHeight = height
            fitWidth = (height * ratio.ratio).toInt()
        }
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(fitWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(fitHeight, View.MeasureSpec.EXACTLY)
        )
    }
}
