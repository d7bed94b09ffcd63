/*
 * Upscales an image through a remote enhance service and returns the file Uri of the result. The
 * worker body copies the input Uri into a temp file, then enhanceAndSave uploads that file with a
 * zoom factor, checks the response for an error text, and builds a bitmap with scaleResult. When
 * the service returns no output image but lists additional faces, applyFaceEdits loads each face
 * image through Coil with loadBitmap and has BitmapUtils draw them into the bitmap; otherwise the
 * bitmap is saved to a temp file. Service failures and error texts surface as thrown exceptions.
 */
package app.ai.edit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.core.app.q0
import androidx.core.net.toUri
import app.async.AppUtils
import app.image.AppConfig
import app.image.BitmapUtils
import app.network.StringResources
import integrity.ApiService
import app.util.ResultUtils
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.AdditionFaceResponse
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceImageResponse

/**
 * The request passed in must be an EnhanceImageRequest, since the body casts to that type and
 * would otherwise throw ClassCastException.
 */
class EnhanceImageWorker(private val context: Context, private val imageLoader: ImageLoader, private val imageEnhancer: ApiService, private val imageUtils: BitmapUtils, request: EnhanceImageRequest) : q0(request) {


    /**
     * Runs on the IO dispatcher because it copies files and waits on the network.
     */
    override suspend fun B0(): Any? = withContext(Dispatchers.IO) {
        val input = a as EnhanceImageRequest
        val originalFile = imageUtils.getAssistantTempFile()
        // Copies the input into the temp file, passing the remove-object dimension; the upload and
        // the size check below work on this copy rather than on the original Uri.
        imageUtils.copyUriToFile(input.inputUri, AppConfig.getRemoveObjectDimension(), originalFile)
        // The request names no scale: the assistant enhances at 2x, as the editor's enhance request does
        enhanceAndSave(originalFile, 2)
    }

    /**
     * Maps the accepted scales to the zoom factor sent to the service; both 2 and 4 pass through
     * unchanged.
     */
    private val scaleMap = mapOf(2 to 2, 4 to 4)

    suspend fun enhanceAndSave(file: File, scale: Int): Uri? {
        val requestedScale = scaleMap[scale]
        return when (val response = StringResources.safeApiCall { imageEnhancer.enhanceImage(app.upload.ButtonHelpers.createFilePart(file, "input_image"), upload.UploadDialogCompanion.createTextPart("zoom_factor", requestedScale.toString())) }) {
            is CustomResult.Success -> {
                val data = response.data
                // A non-empty error string in an otherwise successful response becomes a thrown
                // Exception carrying that text; a null data or null error counts as no error.
                if (AppUtils.booleanOrFalse(data?.error?.isNotEmpty())) {
                    throw Exception(response.data.error)
                }
                // width and height of the original image
                val originalWidth = imageUtils.loadImageFromUri(file.toUri())
                // Local scale factor is 1 when the larger side of the copied file exceeds
                // upscaleMaxImageSize (1000 when unset) or when scale is not 2, else 2. For an
                // 800x600 copy at scale 2 the result is doubled here; at 1200x900, or at scale 4,
                // it keeps its returned size. An unreadable size counts as 0, so scale 2 then
                // picks 2.
                val bitmap = scaleResult(
                    response.data,
                    (if (maxOf(originalWidth?.first ?: 0, originalWidth?.second ?: 0) > (AppConfig.getEnhanceImageConfig().upscaleMaxImageSize
                            ?: 1000) || scale != 2
                    ) {
                        1
                    } else {
                        2
                    }),
                    file.toUri()
                )
                //pre-process upscaled image
                return bitmap?.let {
                    val current = response.data.additionalFaces.orEmpty()
                    val outputImages = response.data.outputImages.orEmpty().filterNotNull()
                    // No output image but some faces means the bitmap is the scaled input (see
                    // scaleResult), so the face images are drawn onto it instead of saving it
                    // directly.
                    if (outputImages.isEmpty() && current.isNotEmpty()) {
                        // Only faces whose faceId is a key here (0) and that list at least one
                        // face URL are drawn, each using the URL at the mapped index (0); null box
                        // coordinates become 0 and a null URL becomes an empty string.
                        val imagePaths: Map<Int, Int> = mapOf(0 to 0)

                        // Receives the same factor that was given to scaleResult, so both agree
                        // for a given image.
                        applyFaceEdits(
                            bitmap,
                            imagePaths,
                            current,
                            (if (maxOf(originalWidth?.first ?: 0, originalWidth?.second ?: 0) > (AppConfig.getEnhanceImageConfig().upscaleMaxImageSize
                                    ?: 1000) || scale != 2
                            ) {
                                1
                            } else {
                                2
                            })
                        )
                    } else {
                        // A failed temp save returns null rather than throwing, and the bitmap is
                        // recycled only after a successful save.
                        val result = imageUtils.saveTempBitmap(bitmap)
                        if (result != null) {
                            bitmap.recycle()

                            Uri.fromFile(File(result))
                        } else null
                    }
                }

            }

            is CustomResult.Error -> throw response.exception

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Fetches an image URL through Coil with memory caching on; returns null when the request does
     * not succeed or the drawable is not a BitmapDrawable.
     */
    suspend fun loadBitmap(imageUrl: String?): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .allowHardware(false) // Required for getBitmap()
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()

        val result = (imageLoader.execute(request) as? SuccessResult)?.drawable

        return (result as? BitmapDrawable)?.bitmap

    }

    //scale the result image by the given factor, falling back to the input image
    suspend fun scaleResult(
        response: EnhanceImageResponse,
        scale: Int,
        inputUri: Uri
    ): Bitmap? {
        // Uses the first output image when it exists and is non-null; otherwise loads the input
        // file instead. Either bitmap is resized to width and height times scale, so a factor of 1
        // keeps its size.
        val bitmap = response.outputImages?.firstOrNull()?.let {
            val result = ResultUtils.downloadBitmap(it)
            //scale bitmap with width and height
            Bitmap.createScaledBitmap(
                result,
                result.width * scale,
                result.height * scale,
                true
            )
        } ?: imageUtils.loadImageSuspend(inputUri)?.let { Bitmap.createScaledBitmap(it, it.width * scale, it.height * scale, true) }

        // Null only when the fallback path is taken and the input image cannot be loaded.
        return bitmap
    }

    //pre-process upscaled image
    suspend fun applyFaceEdits(
        selectedImage: Bitmap,
        previousRandomIndex: Map<Int, Int>,
        current: List<AdditionFaceResponse>,
        scale: Int
    ): Uri {
        //get valid faces from ai with valid index
        val faces = current.filter { additionFaceResponse ->
            previousRandomIndex.containsKey(
                additionFaceResponse.faceId
            )
        }.filter { !it.faces.isNullOrEmpty() }
        //get face image url and box coordinates from ai result
        val boxes = faces.mapNotNull { additionFaceResponse ->
            (additionFaceResponse.faces?.get(previousRandomIndex[additionFaceResponse.faceId]!!)
                ?: "") to (additionFaceResponse.box?.map { it ?: 0 } ?: emptyList())
        }
        //draw the faces onto the bitmap and save it
        val inputImagePath = imageUtils.drawFacesAndSave(
            selectedImage,
            boxes.map { it.second to loadBitmap(it.first) },
            scale
        )
        //return scaled result image
        return File(inputImagePath).toUri()
    }

}
