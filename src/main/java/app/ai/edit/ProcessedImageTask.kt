/*
 * Runs detection on a size-capped temp copy of the input. It then blends the fetched result bitmap
 * into the image loaded from the input Uri through the detection mask, and saves the blend. When
 * nothing is detected or the image can't be decoded, the input Uri comes back unchanged. A failed
 * blend or save yields null.
 */
package app.ai.edit

import android.net.Uri
import app.image.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ProcessedImageTask(
    private val owner: ProcessBitmapWorker,

    ) {

    suspend fun process(

    ): Uri? {

        val request = owner.a

        val maxSize = AppConfig.maxImageSize()

        val file = owner.imageUtils.getAssistantTempFile().also {

            owner.imageUtils.copyUriToFile(

                request.inputUri,

                maxSize,

                it
            )
        }

        // The scan runs on the IO dispatcher and reads the capped temp copy.
        val data = withContext(Dispatchers.IO) {

            ScanImageTask(owner, file).execute()
        }

        // The image to blend is loaded from the input Uri, not from the capped temp copy.
        val bitmap =
            owner.imageUtils.loadImageSuspend(
                request.inputUri
            )

        if (
            data.detections.isEmpty() ||
            bitmap == null
        ) {

            return request.inputUri
        }

        val resultBitmap =
            owner.fetchResultBitmap(data)

        return owner.enhancer
            .blend(
                data.mask,
                bitmap,
                resultBitmap
            )
            ?.let { enhanced ->

                owner.imageUtils
                    .saveBitmap(
                        enhanced
                    )
                    ?.let { path ->

                        enhanced.recycle()

                        // The enhanced bitmap is recycled only once saveBitmap has returned a
                        // path.
                        Uri.fromFile(
                            File(path)
                        )
                    }

            }
    }

}
