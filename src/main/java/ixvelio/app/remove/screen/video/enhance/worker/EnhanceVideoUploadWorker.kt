/*
 * Uploads a local video file to a given URL and records the outcome for a task id. The id, path
 * and url come from input data. The upload runs inside safeApiCall, and its CustomResult selects
 * the branch: success updates the task's timestamp through the repository on IO, and error runs
 * the failure branch and ends the work as failed.
 */
package ixvelio.app.remove.screen.video.enhance.worker

import android.content.Context
import android.net.Uri
import org.koin.core.Koin
import androidx.lifecycle.HX.ZylKytoAdFdxe
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bumptech.glide.e_2
import worker.ResolveServiceLambda
import worker.uploadVideo
import org.koin.core.component.KoinComponent as ForegroundProvider
import java.io.File
import app.network.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.image.MarkTaskFailedJob
import app.image.UpdateEnhanceTaskTimestamp
import app.image.VideoRepository
import ixvelio.app.remove.network.model.CustomResult
import kotlin.LazyThreadSafetyMode

class EnhanceVideoUploadWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), ForegroundProvider {

    override fun getKoin(): Koin {
        return e_2.z()
    }

    val repositoryLazy: Lazy<VideoRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveServiceLambda(this, 1))

    override suspend fun doWork(): Result {
        // Any missing input ends the work at once with failure, before anything is uploaded.
        val id = inputData.getString(ZylKytoAdFdxe.YpLTNkpoiOYleH) ?: return Result.failure()
        val path = inputData.getString("path") ?: return Result.failure()
        val file = Uri.parse(path) ?: return Result.failure()
        val uploadUrl = inputData.getString("url") ?: return Result.failure()
        // safeApiCall wraps the upload so its outcome arrives as a CustomResult instead of a
        // thrown exception.
        val result = StringResources.safeApiCall(job = {
            uploadVideo(this, uploadUrl, File(file.path.orEmpty()))
        })
        return when (result) {
            is CustomResult.Success -> {
                withContext(
                    Dispatchers.IO,
                    { UpdateEnhanceTaskTimestamp(repositoryLazy.value, id)() }
                )
                Result.success()
            }
            is CustomResult.Error -> {
                withContext(
                    Dispatchers.IO,
                    { MarkTaskFailedJob(repositoryLazy.value, id) }
                )
                // A failure result tells WorkManager not to retry this work.
                Result.failure()
            }
        }
    }
}
