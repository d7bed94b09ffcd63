package process

import android.content.Context
import app.image.BitmapProcessor
import app.image.BitmapUtils
import app.image.MaskProcessor
import coil.ImageLoader
import integrity.ApiService

/**
 * The app-wide image processing session the template and cut-out screens share: image loading,
 * the backend, masks and bitmap work.
 */
class ProcessRepository(
    val context: Context,
    val imageLoader: ImageLoader,
    val apiService: ApiService,
    val maskProcessor: MaskProcessor,
    val bitmapUtils: BitmapUtils,
    val bitmapProcessor: BitmapProcessor,
)
