package app.image

import ixvelio.app.remove.R
import prefs.AdContext

/**
 * Where the template and graphic images live: paths are taken relative to the app's backend
 * (R.string.base_endpoint). The width/height forms ask for a size; the backend serves the image
 * as it is, so they give the same URL.
 */
object ImagePathConfig {
    val baseUrl: String
        get() = AdContext.appContext().getString(R.string.base_endpoint)

    /** The URL of [path]; a path that is already a URL stays as it is; null for no path. */
    fun buildPath(path: String?): String? {
        if (path.isNullOrBlank()) return null
        return if (path.startsWith("http")) path else baseUrl + path.removePrefix("/")
    }

    fun buildPath(width: Int, height: Int, path: String?): String? = buildPath(path)
}
