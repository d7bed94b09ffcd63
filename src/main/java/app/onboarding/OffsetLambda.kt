/*
 * Maps a scale percentage to a horizontal offset: the l0 value of the screen width is multiplied
 * by scale over 100, truncated and paired with 0.
 */
package app.onboarding

import android.content.res.Configuration
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import d3.h_2 as DpOffset

public class OffsetLambda(
  private val configuration: Configuration,
  private val scale: ParcelableSnapshotMutableFloatState,
  private val mode: Int,
) : (d3.b_2) -> DpOffset {
  override fun invoke(`$this$offset`: d3.b_2): DpOffset {
    when (mode) {
      0 -> {
        val s = scale.l() / 100f
        val x = com.bumptech.glide.c_2.c((`$this$offset`.l0(configuration.screenWidthDp) * s).toInt(), 0)
        return DpOffset(x)
      }
      // Same offset, moved 16 back
      else -> {
        val s = scale.l() / 100f
        val x = com.bumptech.glide.c_2.c(
          (`$this$offset`.l0(configuration.screenWidthDp) * s - `$this$offset`.l0(16)).toInt(),
          0,
        )
        return DpOffset(x)
      }
    }
  }
}
