/*
 * Helpers for the home template grid. They supply two placeholder templates and work out column
 * size from the screen width. They also load a thumbnail by reusing a cached PNG, or by rendering
 * the template in the view's coroutine scope and writing the PNG file. The callback gets a file
 * Uri on success, or null when rendering fails twice or writing fails.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.ceil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import storage.createTempPngFile
import util.dpToPx
import viewscope.getViewScope

object TemplateHelper {
    /** The stand-in item a home category row ends with; the controller shows "see all" in its place (matched by id). */
    val seeAllMarker = Template(id = "see_all_marker", aspectRatio = ixvelio.app.remove.melvovan.data.template.AspectRatio(1, 1))

    /**
     * Returns null if gridCol is not a number. Whole grids subtract two 16dp peeks, fractional
     * ones one, plus ceil(grid)-1 gaps of 8dp. At 360px with 1dp = 1px, grid "2" gives
     * (360-32-8)/2 = 160 wide, and aspect 0.5 gives 320 high. Grid "2.5" gives (360-16-16)/2.5 =
     * 131.
     */
    fun calcColumnWidth(gridCol: String, aspectRatio: Float): Pair<Int, Int>? {
        val grid = gridCol.toFloatOrNull() ?: return null
        // Resources.getSystem() reports the full display width in pixels, independent of any view.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // Column gap = 8dp, section peek = 16dp
        val sectionPeek = 16f.dpToPx()
        val columnGap = 8f.dpToPx()
        val peekCount = if (grid == grid.toInt().toFloat()) 2 else 1
        val availableWidth = screenWidth - peekCount * sectionPeek - (ceil(grid) - 1) * columnGap
        val itemWidth = availableWidth / grid
        return Pair(itemWidth.toInt(), (itemWidth / aspectRatio).toInt())
    }

    val moreTemplate = Template(
        "item_more",
        aspectRatio = AspectRatio(1, 1),
        background = Background()
    )

    fun loadThumbnail(
        view: View,
        templateItem: Template,
        position: Int,
        callback: (Uri?) -> Unit
    ) {
        // The template's cacheThumbnailName is the cache key, and an existing file returns at once
        // without rendering.
        val filename = templateItem.cacheThumbnailName
        val tmpFile = createTempPngFile(filename)
        if (tmpFile.exists()) {
            callback(Uri.fromFile(tmpFile))
            return
        }

        // Rendering runs in a coroutine bound to the view's scope.
        view.getViewScope().launch(gq.r0.c) {
            var bitmap = TemplateRenderer.renderTemplate(templateItem, view.context, position)
            if (bitmap == null) {
                // Retry once after a short wait
                delay(500L)
                bitmap = TemplateRenderer.renderTemplate(templateItem, view.context, position)
            }
            if (bitmap == null) {
                callback(null)
                return@launch
            }

            val file = createTempPngFile(filename)
            if (file.exists()) {
                Uri.fromFile(file)
            } else {
                val uri = createTempPngFile(filename).path
                try {
                    // PNG is lossless, so Bitmap.compress ignores the quality value 90.
                    FileOutputStream(uri).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                    }
                    Uri.parse(uri)
                } catch (e: IOException) {
                    e.printStackTrace()
                    file.delete()
                    callback(null)
                    bitmap.recycle()
                    return@launch
                }
            }

            callback(Uri.fromFile(tmpFile))
            // Recycled only after the callback, since the PNG is already on disk and the bitmap
            // itself is never passed out.
            bitmap.recycle()
        }
    }
}
