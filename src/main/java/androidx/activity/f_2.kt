/*
 * Runs one of several unrelated actions, chosen by kind, against a single stored target, so the
 * result type of each instance depends on its kind. The largest case decodes a bitmap from one
 * buffered source in three passes: a bounds-only pass, an optional EXIF orientation read, and the
 * real decode. Any flip or rotation is then drawn into a new bitmap, and the result is wrapped in
 * a DecodeResult. The other kinds report an activity as fully drawn, read a lazy result, return
 * the cache directory, and move between the onboarding and splash screens.
 */
package androidx.activity

import analytics.AnalyticsProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.g1_2
import app.retrofit.AdContext
import compat.BitmapOptionsCompat
import coroutines.CoroutineLauncher
import decode.BitmapDecoder
import decode.DecodeResult
import decode.DecodeUtils
import decode.ExceptionCatchingSource
import decode.ExifData
import decode.ExifInputStream
import decode.ExifUtils
import decode.ResourceMetadata
import exif.ExifReader
import imageutil.ImageUtils
import app.di2.ImageLoadResult
import math.MathUtil
import app.onboarding.DelayedGoNextCoroutine
import app.onboarding.OnboardingViewModel
import size.ImageSize
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import stream.SourceInputStream
import java.io.File
import kotlin.math.max
import kotlin.math.min

/**
 * target is cast to the type its kind expects only inside invoke(), so pairing a kind with the
 * wrong target fails with ClassCastException when invoked, not when constructed.
 */
class f_2(val target: Any?, val kind: Int) : () -> Any? {

    /**
     * Returns null for kind 0 and Unit for kinds 4, 5 and the default branch. Kinds 1, 2 and 3
     * return the value they produce.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as ComponentActivity).reportFullyDrawn()
                return null
            }

            1 -> return (target as ImageLoadResult).resultLazy.value

            2 -> {

                // Bounds are read first, then the image is decoded with sampling and density scaling.
                val options = BitmapFactory.Options()

                // The decoder supplies the source, the EXIF orientation policy and the decode
                // options that this whole branch reads.
                val decoder = target as BitmapDecoder

                val imageSource = decoder.source

                // All reads go through this wrapper. Its exception field is checked and rethrown
                // after each pass below, so a failed read surfaces as that error rather than as
                // missing bounds or a null bitmap.
                val snapshot = ExceptionCatchingSource(imageSource.source())

                // The two preliminary passes read through body.peek(). Only the final decode reads
                // body itself, and that decode also closes it.
                val body =
                    AdContext.buffer(snapshot)

                // With inJustDecodeBounds set, decodeStream allocates no pixels. It only fills
                // outWidth, outHeight, outMimeType and, on newer API levels, outConfig, and the
                // sizing code below relies on these fields.
                options.inJustDecodeBounds = true

                BitmapFactory.decodeStream(
                    SourceInputStream(body.peek()),
                    null,
                    options
                )

                val exception = snapshot.exception as Exception?

                if (exception != null) {
                    throw exception
                }

                // This is cleared before the real decode. The same options object keeps the out
                // fields from the bounds pass for the size math.
                options.inJustDecodeBounds = false

                val imageType = options.outMimeType

                // Ordinal 0 ignores EXIF. Ordinal 1 reads it only for a MIME type listed in
                // ExifUtils.supportedMimeTypes, and a null type counts as unsupported. Ordinal 2
                // reads it for any type.
                val exifPolicy = decoder.exifOrientationPolicy.ordinal

                val orientation =
                    when (exifPolicy) {
                        0 -> ExifData.NONE

                        1, 2 -> {
                            if (exifPolicy == 1 &&
                                (imageType == null ||
                                        !ExifUtils.supportedMimeTypes.contains(imageType))
                            ) {
                                ExifData.NONE
                            } else {
                                val exif =
                                    ExifReader(
                                        ExifInputStream(
                                            SourceInputStream(body.peek())
                                        )
                                    )

                                val exifOrientation = exif.orientation()

                                // EXIF orientations 2, 4, 5 and 7 are the mirrored variants.
                                // Combined with the rotation table below, 7 gives a flipped image
                                // turned 90 degrees, 6 an unflipped 90, and 1 or any unknown value
                                // no change.
                                val isFlipped =
                                    exifOrientation == 2 ||
                                            exifOrientation == 7 ||
                                            exifOrientation == 4 ||
                                            exifOrientation == 5

                                val normalizedRotation =
                                    when (exif.orientation()) {
                                        3, 4 -> 180
                                        5, 8 -> 270
                                        6, 7 -> 90
                                        else -> 0
                                    }

                                ExifData(isFlipped, normalizedRotation)
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }

                // This is checked again because the EXIF read also pulled bytes through the
                // wrapped source.
                val bodyException = snapshot.exception as Exception?

                if (bodyException != null) {
                    throw bodyException
                }

                options.inMutable = false

                val sdk = Build.VERSION.SDK_INT

                val decodeOptions = decoder.options

                // A preferred color space can only be requested from API 26, so older devices
                // decode in the default space.
                if (sdk >= Build.VERSION_CODES.O) {

                    val colorSpace = decodeOptions.colorSpace

                    if (colorSpace != null) {
                        BitmapOptionsCompat.setPreferredColorSpace(options, colorSpace)
                    }
                }

                options.inPremultiplied = decodeOptions.premultiplied

                val rotationAngle = orientation.rotationDegrees

                var config = decodeOptions.config

                val flippedHorizontally = orientation.isFlipped

                // A flip or rotation means the bitmap is redrawn later. In that case a null
                // config, or one for which n_2.s returns true, becomes ARGB_8888, the same config
                // the redraw falls back to.
                if ((flippedHorizontally || rotationAngle > 0) &&
                    (config == null || com.facebook.appevents.n_2.s(config))
                ) {
                    config = Bitmap.Config.ARGB_8888
                }

                // This runs after the step above, so even a transformed JPEG can drop to RGB_565,
                // which uses 2 bytes per pixel instead of 4. JPEG carries no alpha, so only color
                // depth is lost.
                if (decodeOptions.allowRgb565 &&
                    config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }

                // On API 26 and above, a source that the bounds pass reported as RGBA_F16 keeps
                // that wide format unless a HARDWARE config was requested.
                options.inPreferredConfig =
                    if (sdk >= Build.VERSION_CODES.O &&
                        options.outConfig == Bitmap.Config.RGBA_F16 &&
                        config != Bitmap.Config.HARDWARE
                    ) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                val imageMetadata =
                    imageSource.metadata()

                val appContext = decodeOptions.context

                val sizeConstraint = decodeOptions.size

                // Resource images requested at ORIGINAL size take the else branch and are scaled
                // from the resource's density to the display density. Every other case computes
                // sampling and scaling from the requested size.
                if (imageMetadata !is ResourceMetadata ||
                    sizeConstraint != ImageSize.ORIGINAL
                ) {

                    val imageWidth = options.outWidth

                    val imageHeight = options.outHeight

                    // If the bounds could not be read, the decode stays at full size with no
                    // scaling.
                    if (imageWidth <= 0 || imageHeight <= 0) {

                        options.inSampleSize = 1

                        options.inScaled = false
                    } else {

                        // For a 90 or 270 degree rotation, width and height swap so the target is
                        // compared with the upright image. For example, a 4000x3000 bitmap with
                        // rotation 90 is treated as 3000 wide and 4000 tall.
                        val sourceWidth =
                            if (rotationAngle != 90 &&
                                rotationAngle != 270
                            ) {
                                imageWidth
                            } else {
                                imageHeight
                            }

                        val sourceHeight =
                            if (rotationAngle != 90 &&
                                rotationAngle != 270
                            ) {
                                imageHeight
                            } else {
                                imageWidth
                            }

                        val scaleMode = decodeOptions.scale

                        val targetW =
                            if (sizeConstraint == ImageSize.ORIGINAL) {
                                sourceWidth
                            } else {
                                ImageUtils.toPx(
                                    sizeConstraint.width,
                                    scaleMode
                                )
                            }

                        val targetH =
                            if (sizeConstraint == ImageSize.ORIGINAL) {
                                sourceHeight
                            } else {
                                ImageUtils.toPx(
                                    sizeConstraint.height,
                                    scaleMode
                                )
                            }

                        // highestOneBit rounds the integer ratio down to a power of two, matching
                        // how BitmapFactory treats inSampleSize. A 3000 width against a 1000
                        // target gives ratio 3 and sample 2, and a 4000 height against 700 gives
                        // ratio 5 and sample 4. A target larger than the source gives ratio 0 and
                        // sample 0.
                        val widthSampleSize =
                            Integer.highestOneBit(
                                sourceWidth / targetW
                            )

                        val heightSampleSize =
                            Integer.highestOneBit(
                                sourceHeight / targetH
                            )

                        // Ordinal 0 takes the smaller sample, so both sampled sides stay at or
                        // above their targets. Ordinal 1 takes the larger, so only the side with
                        // the bigger ratio is sure to. With samples 2 and 4 from the example,
                        // ordinal 0 picks 2 and ordinal 1 picks 4.
                        var inSampleSize =
                            when (scaleMode.ordinal) {
                                0 ->
                                    min(
                                        widthSampleSize,
                                        heightSampleSize
                                    )

                                1 ->
                                    max(
                                        widthSampleSize,
                                        heightSampleSize
                                    )

                                else -> throw NoWhenBranchMatchedException()
                            }

                        // A target larger than the source would otherwise leave a sample of 0.
                        if (inSampleSize < 1) {
                            inSampleSize = 1
                        }

                        options.inSampleSize = inSampleSize

                        // These give the scale still needed after sampling. With the 3000x4000
                        // source and a 1000x700 target, sample 2 leaves 1500x2000, so the factors
                        // are 0.667 and 0.35. Sample 4 leaves 750x1000, giving 1.333 and 0.7.
                        val scaledTargetW =
                            targetW /
                                    (sourceWidth / inSampleSize.toDouble())

                        val scaledTargetH =
                            targetH /
                                    (sourceHeight /
                                            inSampleSize.toDouble())

                        // This mirrors the sample choice. Ordinal 0 takes the larger factor, so
                        // 0.667 turns 1500x2000 into about 1000x1333. Ordinal 1 takes the smaller,
                        // so 0.7 turns 750x1000 into 525x700.
                        var scaledFactor =
                            when (scaleMode.ordinal) {
                                0 ->
                                    max(
                                        scaledTargetW,
                                        scaledTargetH
                                    )

                                1 ->
                                    min(
                                        scaledTargetW,
                                        scaledTargetH
                                    )

                                else -> throw NoWhenBranchMatchedException()
                            }

                        // With inexact size allowed, the image is never upscaled: a factor of
                        // 1.333 becomes 1.0 and the sampled size is kept.
                        if (decodeOptions.allowInexactSize && scaledFactor > 1.0) {
                            scaledFactor = 1.0
                        }

                        val isOriginalScale =
                            scaledFactor == 1.0

                        options.inScaled = !isOriginalScale

                        // BitmapFactory scales by inTargetDensity divided by inDensity. One side
                        // is pinned to Int.MAX_VALUE and the other is derived from it to keep the
                        // most precision. A factor of 0.7 gives inDensity Int.MAX_VALUE and
                        // inTargetDensity about 0.7 of it. A factor of 2 gives inDensity half of
                        // Int.MAX_VALUE and inTargetDensity Int.MAX_VALUE.
                        if (!isOriginalScale) {

                            if (scaledFactor > 1.0) {

                                options.inDensity =
                                    MathUtil.roundToInt(
                                        Int.MAX_VALUE /
                                                scaledFactor
                                    )

                                options.inTargetDensity =
                                    Int.MAX_VALUE
                            } else {

                                options.inDensity =
                                    Int.MAX_VALUE

                                options.inTargetDensity =
                                    MathUtil.roundToInt(
                                        Int.MAX_VALUE *
                                                scaledFactor
                                    )
                            }
                        }
                    }
                } else {

                    // Sampling is skipped, and BitmapFactory itself scales from the resource's
                    // density to the screen's densityDpi.
                    options.inSampleSize = 1

                    options.inScaled = true

                    options.inDensity =
                        (imageMetadata as ResourceMetadata).density

                    options.inTargetDensity =
                        appContext.resources.displayMetrics.densityDpi
                }

                // use closes the buffered body once the decode returns or throws.
                val bitmap =
                    body.use {
                        BitmapFactory.decodeStream(
                            SourceInputStream(it),
                            null,
                            options
                        )
                    }

                val bodyDecodeException =
                    snapshot.exception as Exception?

                if (bodyDecodeException != null) {
                    throw bodyDecodeException
                }

                // A null bitmap with no recorded read error means the bytes were read but could
                // not be decoded.
                if (bitmap == null) {

                    throw IllegalStateException(
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory could " +
                                "not decode the image data read from the input source (e.g. network, disk, or" +
                                " memory) as it's not encoded as a valid image format.",
                    )
                }

                // This sets the display density, which matches the density BitmapDrawable takes
                // from the same resources, so the drawable does not rescale the decoded pixels
                // when drawing.
                bitmap.density =
                    appContext.resources.displayMetrics.densityDpi

                val finalBitmap =
                    if (!(flippedHorizontally || rotationAngle > 0)) {
                        bitmap
                    } else {

                        // Both transforms pivot on the bitmap's center, so after a quarter turn
                        // the image no longer starts at the origin. mapRect measures where it
                        // lands and postTranslate moves it back. A 400x300 bitmap turned 90
                        // degrees maps to left 50 and top -50, so it is shifted by -50 and +50.
                        val matrix = Matrix()

                        val dx =
                            bitmap.width / 2f

                        val dy =
                            bitmap.height / 2f

                        if (flippedHorizontally) {

                            matrix.postScale(
                                -1f,
                                1f,
                                dx,
                                dy
                            )
                        }

                        if (rotationAngle > 0) {

                            matrix.postRotate(
                                rotationAngle.toFloat(),
                                dx,
                                dy
                            )
                        }

                        val newBounds =
                            RectF(
                                0f,
                                0f,
                                bitmap.width.toFloat(),
                                bitmap.height.toFloat(),
                            )

                        matrix.mapRect(newBounds)

                        // A plain flip or a 180 degree turn about the center maps back onto the
                        // original rectangle, so no shift is added in those cases.
                        if (newBounds.left != 0f ||
                            newBounds.top != 0f
                        ) {
                            matrix.postTranslate(
                                -newBounds.left,
                                -newBounds.top,
                            )
                        }

                        // Only quarter turns swap the output sides; the 400x300 example becomes a
                        // 300x400 bitmap.
                        val isTransposed =
                            rotationAngle == 90 ||
                                    rotationAngle == 270

                        val outputWidth =
                            if (isTransposed) {
                                bitmap.height
                            } else {
                                bitmap.width
                            }

                        val outputHeight =
                            if (isTransposed) {
                                bitmap.width
                            } else {
                                bitmap.height
                            }

                        // This uses the decoded bitmap's config and falls back to ARGB_8888 when
                        // the bitmap reports none.
                        val transformedBitmap =
                            Bitmap.createBitmap(
                                outputWidth,
                                outputHeight,
                                bitmap.config
                                    ?: Bitmap.Config
                                        .ARGB_8888,
                            )

                        Canvas(transformedBitmap)
                            .drawBitmap(
                                bitmap,
                                matrix,
                                DecodeUtils.paint,
                            )

                        // The decoded bitmap is recycled once it has been drawn, so only the
                        // transformed copy may be used afterwards.
                        bitmap.recycle()

                        transformedBitmap
                    }

                // The flag is true whenever sampling or density scaling was requested. That
                // includes the resource path, which always sets inScaled.
                return DecodeResult(
                    BitmapDrawable(
                        appContext.resources,
                        finalBitmap
                    ),
                    options.inSampleSize > 1 || options.inScaled,
                )
            }

            3 -> {
                // cacheDir is read as nullable, and a null result becomes an
                // IllegalStateException. mkdirs makes sure the directory exists before it is
                // returned and does nothing if it already exists.
                val cacheDir: File? = (target as Context).cacheDir
                if (cacheDir == null) {
                    throw IllegalStateException("cacheDir == null")
                }
                cacheDir.mkdirs()
                return cacheDir
            }

            4 -> {
                (target as OnboardingActivity).finish()
                return Unit
            }

            5 -> {
                val viewModel = target as OnboardingViewModel

                // This starts DelayedGoNextCoroutine for this view model. The skip event is then
                // logged with an empty Bundle of parameters.
                CoroutineLauncher.launch(
                    g1_2.i(viewModel),
                    null,
                    null,
                    DelayedGoNextCoroutine(0L, viewModel, null),
                    3
                )

                val bundle = Bundle()
                AnalyticsProvider.get().client.logEvent("ONBOARD_SURVEY_CLICK_SKIP", bundle)
                return Unit
            }

            else -> {
                // Every kind not matched above, including negative ones, lands here. It opens
                // onboarding and finishes the splash screen, so Back does not return to it.
                val activity = target as SplashScreenActivity
                activity.startActivity(Intent(activity, OnboardingActivity::class.java))
                activity.finish()
                return Unit
            }
        }
    }
}
