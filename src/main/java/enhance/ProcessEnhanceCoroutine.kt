/*
 * Builds the enhanced image by drawing each chosen face bitmap onto a mutable ARGB_8888 copy of
 * the source image. The choice comes from facesMap, which maps a faceId to an index into that
 * face's list of paths. PROCESSING is sent before drawing and PROCESSED after it.
 */
package enhance

import android.graphics.Bitmap
import app.removebg.state.RemoveBgStates

suspend fun processEnhance(viewModel: EnhanceImageViewModel, facesMap: Map<Int, Int>) {
    // Holds the start time in milliseconds; later it holds the elapsed milliseconds.
    var nanoSeconds = System.currentTimeMillis()
    viewModel.apply {
        selectableState.emit(true)
        actionChannel.send(RemoveBgStates.PROCESSING)
        // For example, facesMap {3 to 1} keeps only face 3 and loads the path at index 1 of its
        // list.
        var mask = faces.filter {
            facesMap.containsKey(it.faceId)
        }.filter {
            !it.faces.isNullOrEmpty()
        }.map {
            Pair(it.box ?: emptyList(), loadBitmap(it.faces?.get(facesMap[it.faceId]!!) ?: ""))
        }
        val processBitmap = dependencies.drawFacesAndSave(
            dependencies.decodeBitmapFromPath(
                sourceImagePath ?: ""
            ).copy(Bitmap.Config.ARGB_8888, true)!!,
            mask,
            zoomLevel
        )
        enhancedImageState.value = (processBitmap)
        nanoSeconds = (System.currentTimeMillis() - nanoSeconds)
        kx.c_2.a.i("LogService")
        kx.c_2.a.b("processed within $nanoSeconds ms")
        actionChannel.send(RemoveBgStates.PROCESSED)
        selectableState.emit(false)
    }
}
