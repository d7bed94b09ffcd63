package sizing

import coil.size.Size

/** Builds the pixel size an image request is loaded at. */
object NavHostBuilder {
    fun size(width: Int, height: Int): Size = Size(width, height)
}
