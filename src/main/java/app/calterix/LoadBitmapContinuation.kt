/*
 * Loads the bitmap at the data's object URI into noFilterBitmap, then calls cancelAndRelaunch; a
 * null load changes nothing.
 */
package app.calterix

import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData

suspend fun NorviTraRemovedViewModel.loadBitmapContinuation(
	data: NorviTraRemovedImageData,
) {
	val uri = data.objectUri
	val bitmap = bitmapUtils.loadImageSuspend(uri)
	if (bitmap == null) return
	noFilterBitmap = bitmap
	cancelAndRelaunch()
}
