package app.editor.ui

import android.widget.ImageView
import java.lang.ref.Reference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A before/after comparison driven by a SeekBar (app.slider.SeekBarListenerMerged): the progress,
 * scaled to 0..10000 of [max], clips the image in [imageRef] from the left, and [callback] hears
 * the raw progress. Written from that listener.
 */
class ModelSelectionState(
    @JvmField val imageRef: Reference<ImageView>,
    @JvmField val callback: Callback,
    private val max: Int,
) : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.Main

    /** [progress] of 0..[max] as 0..10000. */
    fun toScaledValue(progress: Int): Int = if (max <= 0) 0 else progress.coerceIn(0, max) * 10000 / max

    fun interface Callback {
        fun onProgress(progress: Int)
    }
}
