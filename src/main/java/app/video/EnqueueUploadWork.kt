package app.video

import androidx.work.Data
import androidx.work.WorkManager
import database.dao.ButtonAction
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import spec.RequestSpec

/**
 * Builds the upload work request for the current task, stores its work id on the task,
 * then enqueues it.
 */
internal class EnqueueUploadWork(private val owner: EnhanceVideoViewModel) {
    suspend fun run() {
        val stateFlow = owner.taskState
        val task = stateFlow.value
        val builder = ButtonAction(EnhanceVideoUploadWorker::class.java)
        val data = Data.Builder()
            .putString("path", stateFlow.value.originPath ?: "")
            .putString("task_id", task.taskId)
            .putString("url", task.signedUrl ?: "")
            .build()
        (builder.spec as RequestSpec).input = data
        val workManager = WorkManager.getInstance(owner.context)
        val uploadRequest = builder.build()
        val workId = uploadRequest.id.toString()
        val updatedTask = stateFlow.value.copy(workId = workId)
        owner.repository.saveTask(updatedTask)
        owner.uploadedVideoUuid = uploadRequest.id

        workManager.enqueue(uploadRequest)
    }
}
