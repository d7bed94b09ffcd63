package worker

import java.io.File
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun uploadVideo(worker: EnhanceVideoUploadWorker, displayName: String, file: File): Any? {
    val repository = worker.repositoryLazy.value
    val body = file.asRequestBody("video/*".toMediaTypeOrNull())
    return repository.api.uploadVideo(displayName, body)
}
