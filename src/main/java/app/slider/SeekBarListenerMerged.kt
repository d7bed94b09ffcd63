package app.slider

import android.graphics.Rect
import android.widget.ImageView
import android.widget.SeekBar
import app.editor.ui.ModelSelectionState
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.Reference

/** The branch the shrinker merged into SeekBarListener that no caller builds (kind 1), moved here verbatim */
class SeekBarListenerMerged(
    private val target: CoroutineScope,
    private val kind: Int,
) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // no-op
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // no-op
    }

    override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
        when (kind) {
            else -> {
                target as ModelSelectionState
                val scaled = target.toScaledValue(value)
                val rect = Rect()
                val imageViewRef: Reference<*> = target.imageRef

                // Read the image view's drawing rect
                val imageView = imageViewRef.get() as ImageView?
                imageView?.getDrawingRect(rect)

                // Clip away the left part in proportion to the scaled progress
                val bounds = Rect(rect).apply {
                    left = rect.width() * (10000 - scaled) / 10000
                }

                // Set clip bounds
                val imageView2 = imageViewRef.get() as ImageView?
                imageView2?.clipBounds = bounds

                // Notify the progress callback
                target.callback.onProgress(value)
            }
        }
    }
}
