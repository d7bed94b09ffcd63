package worker

import java.io.File
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import yq.e_2
import yq.k0_2

suspend fun uploadVideo(worker: EnhanceVideoUploadWorker, displayName: String, file: File): Any? {
    val repository = worker.repositoryLazy.value
    val body = k0_2.a(file, e_2.e("video/*"))
    return repository.api.uploadVideo(displayName, body)
}
