package util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.TypedValue
import android.view.View
import gesture.TransformInfo
import intents.getStreamUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Density-independent lengths in pixels of the given context's display. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun dp(context: Context, dp: Float): Float = dpToPx(context, dp)

    /** The Uri shared to the app with [intent] (its EXTRA_STREAM), or null when it carries none. */
    @JvmStatic
    fun getIncomingData(intent: Intent?): Uri? = intent?.getStreamUri()

    /** [dp] in whole pixels of [context]'s display (the fraction dropped). */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = dpToPx(context, dp.toFloat()).toInt()

    /** Decodes the image at [uri] (a local or an http(s) one) off the main thread; null when it cannot be read. */
    @JvmStatic
    suspend fun decodeUriSuspend(context: Context, uri: Uri): Bitmap? = loadBitmap(context, uri)

    /**
     * Decodes the image at [uri] (a local or an http(s) one) off the main thread (its callers, as the
     * collage's drawing, suspend on it); null when it cannot be read. A file uri or one without a scheme
     * is read from the file (the app's temp files are handed on as plain paths).
     */
    /** The client of those http(s) reads: the outside asset hosts go to the stub backend (http.StubHosts), as the app's other clients do. */
    private val assetClient by lazy { okhttp3.OkHttpClient.Builder().addInterceptor(http.StubHosts).build() }

    @JvmStatic
    suspend fun loadBitmap(context: Context, uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            val stream = when (uri.scheme) {
                "http", "https" -> assetClient.newCall(okhttp3.Request.Builder().url(uri.toString()).build()).execute().body?.byteStream()
                null, "file" -> java.io.FileInputStream(uri.path!!)
                else -> context.contentResolver.openInputStream(uri)
            }
            stream?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull()
    }

    /** The (width, height) of the image at [uri], read from its header; null when it cannot be read. */
    @JvmStatic
    fun loadBitmapResult(context: Context, uri: Uri): Pair<Int, Int>? = runCatching {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        if (options.outWidth > 0 && options.outHeight > 0) Pair(options.outWidth, options.outHeight) else null
    }.getOrNull()

    /** Gives [view] the rotation, scale (both axes) and offset of [info]. */
    @JvmStatic
    fun applyTransform(view: View, info: TransformInfo) {
        view.rotation = info.rotation
        view.scaleX = info.scale
        view.scaleY = info.scale
        view.translationX = info.translationX
        view.translationY = info.translationY
    }

    /** Makes [view] visible. */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Sizes [view] to the largest box of [ratio] (width / height) that fits in [width] x [height];
     * a ShapeableImageView also gets [cornersRadius] on its corners.
     */
    /** [resizeToRatio] under the argument names EditBackgroundView uses. */
    @JvmStatic
    fun fitToRatio(image: View, imageRatio: Float, width: Int, height: Int, cornersRadius: Float) =
        resizeToRatio(image, imageRatio, width, height, cornersRadius)

    @JvmStatic
    fun resizeToRatio(view: View, ratio: Float, width: Int, height: Int, cornersRadius: Float) {
        if (width <= 0 || height <= 0 || ratio <= 0f) return
        var w = width
        var h = (width / ratio).toInt()
        if (h > height) {
            h = height
            w = (height * ratio).toInt()
        }
        val params = view.layoutParams
        if (params != null) {
            params.width = w
            params.height = h
            view.layoutParams = params
        }
        if (view is com.google.android.material.imageview.ShapeableImageView) {
            view.shapeAppearanceModel = view.shapeAppearanceModel.withCornerSize(cornersRadius)
        }
    }

    /** A store period ("P1M", "P7D") in words ("1 month"); empty when it is none (app.util2.DimensionUtils.formatPeriod). */
    @JvmStatic
    fun formatPrice(resources: android.content.res.Resources, period: String): String =
        app.util2.DimensionUtils.formatPeriod(resources, period)

    /**
     * The price per month of a plan that renews every [months] months and costs [priceMicros] of
     * [currencyCode], in that currency; null for a plan of a month or less, or an unknown currency.
     */
    @JvmStatic
    fun formatPlanPrice(months: Int, priceMicros: Long, currencyCode: String): String? {
        if (months <= 1 || priceMicros <= 0) return null
        return try {
            val format = java.text.NumberFormat.getCurrencyInstance()
            format.currency = java.util.Currency.getInstance(currencyCode)
            format.format(priceMicros / 1E6 / months)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
