package ixvelio.app.remove.screen.video.enhance.worker

import android.content.Context
import androidx.appcompat.widget.w3_2
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bumptech.glide.e_2
import worker.ResolveServiceLambda
import `is`.ForegroundProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.image.VideoRepository
import app.image.WorkflowRunner
import kotlin.LazyThreadSafetyMode

class EnhanceVideoClearWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), ForegroundProvider {

    override fun getContainer(): w3_2 {
        return e_2.z()
    }

    private val repositoryLazy: Lazy<VideoRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveServiceLambda(this, 0))

    override suspend fun doWork(): Result {
        withContext(
            Dispatchers.IO,
            WorkflowRunner(repositoryLazy.value, null)
        )
        return Result.success()
    }
}
