/*
 * Seek bar callback that, for kind 0, treats its coroutine scope as the BeforeAfterVideoSlider,
 * updating its result and seeking to the new progress.
 */
package app.slider

import android.widget.SeekBar
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

class SeekBarListener(
    private val target: CoroutineScope,
    private val kind: Int,
) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // no-op
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // no-op
    }

    /**
     * Runs on every progress change, whether dragged or set in code, since fromUser is not
     * checked; kinds other than 0 throw IllegalArgumentException.
     */
    override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
        when (kind) {
            0 -> {
                target as BeforeAfterVideoSlider
                target.setResult(value)
                target.seekToProgress(value)
            }

            else -> throw IllegalArgumentException("SeekBarListener kind $kind: its branch stands in SeekBarListenerMerged (no caller builds it)")
        }
    }
}
