/*
 * Runs a skin-beautify edit that sends the image to the API, builds a face mask from the faces it
 * returns, and blends GPU filters over the original before saving the result. B0 runs runSkinAi
 * inside withContext. runSkinAi rethrows API errors, renders the face mask, decodes the optional
 * whiten mask, and passes both to saveWhitenedImage. saveWhitenedImage chains the filters, renders
 * the image and returns a file Uri for the saved bitmap, or null.
 */
package app.ai.edit

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import app.ai.skin.SkinToneBlendFilter
import app.ai.skin.SoftLightBlendFilter
import app.image.BitmapUtils
import app.upload.ButtonHelpers
import integrity.ApiService
import java.io.File
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import network.StringResources
import ixvelio.app.remove.network.model.CustomResult
import app.util.ResultUtils

class AiSkinTool(
    val context: Context,
    private val api: ApiService,
    val processor: BitmapUtils,
    workRequest: AiSkinRequest
) : androidx.core.app.q0(workRequest) {
    /**
     * Casts the inherited request to AiSkinRequest, so any other request type fails here with a
     * ClassCastException.
     */
    override suspend fun B0(): Any? {
        return withContext(gq.r0.c) { runSkinAi((request as AiSkinRequest).inputUri) }
    }

    suspend fun runSkinAi(uri: Uri): Uri? {
        val result = StringResources.safeApiCall { api.skinBeauty(ButtonHelpers.createFilePart(processor.uriToFile(uri), "input_image")) }

        // Only the error branch acts. After this block the result must be a Success, which is what
        // the cast below relies on.
        when (result) {
            is CustomResult.Error -> throw result.exception
            is CustomResult.Success -> {
            }
        }

        // A response without faces gives an empty list, and the renderer still runs on it.
        val faces = (result as CustomResult.Success).data.faces
            ?: emptyList()

        val faceMask = withContext(gq.r0.c) {
            FaceMaskRenderer(faces, this@AiSkinTool, uri).render()
        }
            ?: return null

        val whitenMaskUrl = result.data.whitenMask
        // The whiten mask is optional. It is only decoded when the response carries a URL.
        val whitenMask = whitenMaskUrl?.let { ResultUtils.decodeBitmap(it) }

        // Both strengths are fixed at full value (1f) for this path.
        return saveWhitenedImage(
            uri = uri,
            faceMask = faceMask,
            whitenMask = whitenMask,
            degreeWhitenFace = 1f,
            degreeWhitenBodyAndNeck = 1f
        )
    }

    suspend fun saveWhitenedImage(
        uri: Uri,
        faceMask: Bitmap,
        whitenMask: Bitmap?,
        degreeWhitenFace: Float,
        degreeWhitenBodyAndNeck: Float
    ): Uri? {
        // Any failure except cancellation is logged and turns into a null result.
        return try {

            val softLightFilter = SoftLightBlendFilter()
            softLightFilter.setBitmap(faceMask)
            softLightFilter.setIntensity(
                degreeWhitenFace,
                softLightFilter.degreeLocation
            )

            // The body and neck filter exists only when a whiten mask was decoded.
            val skinToneFilter: SkinToneBlendFilter? =
                whitenMask?.let {
                    SkinToneBlendFilter().also { f ->
                        f.setBitmap(it)
                        f.setIntensity(
                            degreeWhitenBodyAndNeck,
                            f.degreeLocation
                        )
                    }
                }

            // GPUImageFilterGroup applies filters in list order. The body and neck tone pass
            // therefore runs before the face soft-light pass, and without a whiten mask the group
            // holds only the face filter.
            val finalFilter =
                if (whitenMask != null) {
                    GPUImageFilterGroup(
                        listOf(
                            skinToneFilter!!,
                            softLightFilter
                        )
                    )
                } else {
                    GPUImageFilterGroup(
                        listOf(softLightFilter)
                    )
                }

            // If the original cannot be loaded, the method returns null before any GPU work.
            val original = processor.loadImageSuspend(uri) ?: return null

            val gpuHelper = GPUImage(context).apply {
                setFilter(finalFilter)
            }

            // The source bitmap is recycled once the filter has been applied.
            val resultBitmap =
                gpuHelper.getBitmapWithFilterApplied(
                    original,
                    true
                )

            // Releases the image held by the GPU helper once the filtered bitmap has been taken.
            gpuHelper.deleteImage()

            val path =
                processor.saveTempBitmap(resultBitmap)

            // A null save path yields a null Uri.
            path?.let { Uri.fromFile(File(it)) }

        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of being
            // swallowed as a failure.
            if (e is CancellationException) throw e
            Log.e("AiSkinTool", "Failed to apply skin filter", e)
            null
        }
    }
}
