/*
 * Moves a ProgressView's indicator on every animation frame, using the animator's float value as
 * the fraction.
 */
package app.editor.ui

import android.animation.ValueAnimator
import ixvelio.app.remove.customview.ProgressView

public class ProgressAnimatorListener(val progressView: ProgressView) : ValueAnimator.AnimatorUpdateListener {
	public override fun onAnimationUpdate(animation: ValueAnimator) {
		val view = progressView
		view.animationProgress = animation.animatedValue as Float
		// Slides the indicator across the free width according to the animated fraction
		val indicatorWidth = view.indicatorWidthPercent.toFloat() * view.width / 100.0f
		// For width 400 and 25 percent, the indicator is 100 wide; at progress 0.5 it starts at
		// 150 and ends at 250.
		val offset = (view.width - indicatorWidth) * view.animationProgress
		view.indicatorRect.set(offset, 0.0f, indicatorWidth + offset, view.height.toFloat())
		view.invalidate()
	}

}
