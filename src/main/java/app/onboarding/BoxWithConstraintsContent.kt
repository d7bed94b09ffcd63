/*
 * Composable body for BoxWithConstraints that sizes a before/after image pair from the constraints
 * and the before bitmap, then renders it through CanvasWithOffset with an offset the user can
 * drag. Three remembered slots, each in its own replace group, hold the offset state, a scrolling
 * flag shared with the drag callbacks, and the gesture block that runs collectSliderCoroutine.
 * Their order must stay fixed, because the composer matches remembered values by call position.
 */
package app.onboarding

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import android.graphics.Bitmap
import app.compare.CanvasWithOffset
import app.compare.sliderPosition
import c0.x_2 as Constraints
import f2.c1_2
import f2.k_2 as Painter
import app.listeners.p1_2
import jg.f1_2

public class BoxWithConstraintsContent(
  private val beforeImage: p1.g_2,
  private val contentScale: Painter,
  private val progress: () -> Any?,
  private val onRelease: (Any?) -> Any?,
  private val afterImage: p1.g_2,
  private val alpha: Float,
  private val colorFilter: p1.o_2,
  private val filterQuality: Int,
) : (Constraints, Composer, Int) -> Unit {
  override fun invoke(
    `$this$BoxWithConstraints`: Constraints,
    composer: Composer,
    changed: Int,
  ) {
    val changed1: Int
    // When the caller's bits for the constraints parameter are zero (unknown), the composer is
    // asked, and the answer is recorded as 4 (changed) or 2 (unchanged).
    if (changed and 6 == 0) {
      changed1 = changed or (if (composer.changed(`$this$BoxWithConstraints`)) 4 else 2)
    } else {
      changed1 = changed
    }
    if (changed1 and 19 == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val bitmap: Bitmap = beforeImage.a
      val imgWidth = bitmap.width
      val imgHeight = bitmap.height
      val constraints = `$this$BoxWithConstraints`.b
      val fixedWidth = d3.a_2.d(constraints) && d3.a_2.c(constraints)
      val fixedHeight = d3.a_2.f(constraints) && d3.a_2.e(constraints)
      var boxWidth: Int
      // Without a fixed width or height, the value read through j is raised to at least the bitmap
      // width, so 300 with a 400-wide bitmap gives 400. Otherwise h is used with no such floor.
      if (!fixedWidth && !fixedHeight) {
        boxWidth = d3.a_2.j(constraints)
        if (boxWidth < imgWidth) {
          boxWidth = imgWidth
        }
      } else {
        boxWidth = d3.a_2.h(constraints)
      }
      var boxHeight: Int
      if (!fixedWidth && !fixedHeight) {
        boxHeight = d3.a_2.i(constraints)
        if (boxHeight < imgHeight) {
          boxHeight = imgHeight
        }
      } else {
        boxHeight = d3.a_2.g(constraints)
      }
      val boxSize = com.bumptech.glide.d_2.b(boxWidth, boxHeight)
      // boxSize is read as two 32-bit halves: the high half becomes maxWidth and the low half
      // becomes maxHeight.
      val maxWidth = (boxSize shr 32).toInt().toFloat()
      val maxHeight = (boxSize and 0xffffffffL).toInt().toFloat()
      val imgWidthPx = imgWidth.toFloat()
      val imgHeightPx = imgHeight.toFloat()
      val imgSize = com.facebook.appevents.n_2.a(imgWidthPx, imgHeightPx)
      val cSize = com.facebook.appevents.n_2.a(maxWidth, maxHeight)
      val scaleFactor = contentScale.a(imgSize, cSize)
      val viewportWidth = c1_2.a(scaleFactor) * imgWidthPx
      val viewportHeight = c1_2.b(scaleFactor) * imgHeightPx
      val density = composer.consume(p1_2.f) as d3.b_2
      val viewportWidthDp = density.f0(f1_2.f(viewportWidth, maxWidth))
      val viewportHeightDp = density.f0(f1_2.f(viewportHeight, maxHeight))

      composer.startReplaceGroup(-745363561)
      var offsetValue = composer.rememberedValue()
      val empty = Composer.Empty
      val policy = structuralEqualityPolicy()
      // Created once: x comes from sliderPosition for the current progress across maxWidth, and y
      // is half of the value f1_2.f gives for the viewport and box heights.
      if (offsetValue == empty) {
        val initialOffset = com.bumptech.glide.d_2.c(
          sliderPosition(100f, (progress.invoke() as Number).toFloat(), maxWidth),
          f1_2.f(viewportHeight, maxHeight) / 2f,
        )
        offsetValue = mutableStateOf(o1.c_2(initialOffset), policy)
        composer.updateRememberedValue(offsetValue)
      }
      @Suppress("UNCHECKED_CAST")
      val offsetState = offsetValue as MutableState<Any?>
      composer.endReplaceGroup()
      // Keep the slider x in sync with the current progress
      val progressValue = progress.invoke()
      // changed() also stores progressValue, so a new progress rewrites the offset through
      // o1.c_2.a with the current offset passed along, and an unchanged progress leaves the state
      // untouched.
      if (composer.changed(progressValue)) {
        val currentOffset = (offsetState.value as o1.c_2).a_5
        val syncedOffset = o1.c_2.a(
          sliderPosition(100f, (progressValue as Number).toFloat(), maxWidth),
          0f,
          2,
          currentOffset,
        )
        offsetState.value = o1.c_2(syncedOffset)
      }

      composer.startReplaceGroup(-745352973)
      var scrollingValue = composer.rememberedValue()
      if (scrollingValue == empty) {
        scrollingValue = mutableStateOf(false, policy)
        composer.updateRememberedValue(scrollingValue)
      }
      @Suppress("UNCHECKED_CAST")
      val isUserScrollingState = scrollingValue as MutableState<Any?>
      composer.endReplaceGroup()

      val modifier = Modifier
      composer.startReplaceGroup(-745346184)
      // The non-short-circuit or always runs both changed() calls, so both slots stay recorded. A
      // new onRelease or maxWidth rebuilds the gesture block, so it never keeps stale captures.
      val keysChanged = composer.changed(onRelease) or composer.changed(maxWidth)
      var gestureValue = composer.rememberedValue()
      if (keysChanged || gestureValue == empty) {
        val gesture: suspend b2.j0_2.() -> Unit = {
          collectSliderCoroutine(this, offsetState, isUserScrollingState, onRelease, maxWidth)
        }
        gestureValue = gesture
        composer.updateRememberedValue(gestureValue)
      }
      @Suppress("UNCHECKED_CAST")
      val gestureBlock = gestureValue as suspend b2.j0_2.() -> Unit
      composer.endReplaceGroup()
      val pointerModifier = b2.c0_2.b(modifier, Unit, gestureBlock)
      val fullModifier = com.facebook.internal.o0_2.m(modifier).j(pointerModifier)
      // Reading the state's value during composition subscribes this scope, so each offset update
      // recomposes and redraws the canvas.
      val offset = (offsetState.value as o1.c_2).a_5
      CanvasWithOffset(
        fullModifier,
        beforeImage,
        afterImage,
        offset,
        viewportWidth,
        viewportHeight,
        viewportWidthDp,
        viewportHeightDp,
        alpha,
        colorFilter,
        filterQuality,
        composer,
        0,
        0,
      )
    }
  }
}
