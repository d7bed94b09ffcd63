/*
 * Prepares and starts the background upload of the current task's original video. The request is
 * built first so its generated id can be saved on the task and kept in the view model before
 * enqueue. As a result, the stored task already carries the work id when the worker starts.
 */
package app.video

import androidx.lifecycle.HX.ZylKytoAdFdxe
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.OneTimeWorkRequest
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker

/**
 * Builds the upload work request for the current task, stores its work id on the task,
 * then enqueues it.
 */
internal class EnqueueUploadWork(private val owner: EnhanceVideoViewModel) {
    suspend fun run() {
        val stateFlow = owner.taskState
        val task = stateFlow.value
        val builder = OneTimeWorkRequest.Builder(EnhanceVideoUploadWorker::class.java)
        // A null originPath or signedUrl is passed as an empty string. The task id goes in under a
        // key held in a constant.
        val data = Data.Builder()
            .putString("path", stateFlow.value.originPath ?: "")
            .putString(ZylKytoAdFdxe.YpLTNkpoiOYleH, task.taskId)
            .putString("url", task.signedUrl ?: "")
            .build()
        builder.setInputData(data)
        val workManager = WorkManager.getInstance(owner.context)
        val uploadRequest = builder.build()
        // The id is generated when build() runs, so it is known before the work is enqueued.
        val workId = uploadRequest.id.toString()
        val updatedTask = stateFlow.value.copy(uploadedVideoLocalUUID = workId)
        owner.videoRepository.saveEnhanceTask(updatedTask)
        owner.uploadedVideoUuid = uploadRequest.id

        workManager.enqueue(uploadRequest)
    }
}
