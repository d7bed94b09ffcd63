package storage

import java.io.File
import prefs.AdContext

/**
 * The cache file of the home previews for [suffix] (files/images/snap_bg_home_cache/temp_<suffix>.png);
 * the same suffix always names the same file. The directory is made when missing.
 */
fun createTempPngFile(suffix: String): File {
    val dir = File(AdContext.appContext().filesDir, "images/snap_bg_home_cache")
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return File(dir, "temp_$suffix.png")
}
