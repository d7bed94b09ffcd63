/*
 * Publishes the third result bitmap: when pending is set and a retouched bitmap exists, it blends
 * that bitmap over noFilterBitmap at an opacity set by size; otherwise it publishes noFilterBitmap
 * as is.
 */
package app.calterix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import kotlinx.coroutines.flow.update

suspend fun NorviTraRemovedViewModel.filterCompositeContinuation() {
	if (!pending) {
		_resultState3.update { noFilterBitmap }
		return
	}

	val retouched = resultBitmap
	if (retouched == null) {
		_resultState3.update { noFilterBitmap }
		return
	}

	val source = noFilterBitmap
	val output =
		Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
	val paint = Paint(Paint.ANTI_ALIAS_FLAG)
	val canvas = Canvas(output)

	canvas.drawBitmap(source, 0f, 0f, paint)

	val dst = Rect(0, 0, source.width, source.height)
	// size is a percentage, so size 40 gives alpha 255*40/100 = 102 after integer division.
	paint.alpha = (255 * size / 100)

	// A null source rectangle with dst covering the output stretches the whole retouched image to
	// the source size.
	canvas.drawBitmap(
		retouched,
		null,
		dst,
		paint
	)

	_resultState3.update { output }
}
