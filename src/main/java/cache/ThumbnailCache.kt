package cache

import java.io.File
import storage.createTempPngFile

/**
 * The rendered template thumbnails' cache as the background generation screen clears it: the file
 * a template's thumbnail is kept in (TemplateHelper.loadThumbnail renders it there).
 */
object ThumbnailCache {
    fun getFile(name: String): File = createTempPngFile(name)
}
