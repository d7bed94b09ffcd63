/*
 * Clears stored enhance-video data through the video repository on the IO dispatcher, then reports
 * success.
 */
package ixvelio.app.remove.screen.video.enhance.worker

import android.content.Context
import org.koin.core.Koin
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bumptech.glide.e_2
import worker.ResolveServiceLambda
import org.koin.core.component.KoinComponent as ForegroundProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.image.VideoRepository
import kotlin.LazyThreadSafetyMode

class EnhanceVideoClearWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), ForegroundProvider {

    override fun getKoin(): Koin {
        return e_2.z()
    }

    /**
     * The repository is resolved through Koin on first access, synchronized across threads, and
     * reused afterwards.
     */
    private val repositoryLazy: Lazy<VideoRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveServiceLambda(this, 0))

    override suspend fun doWork(): Result {
        // An exception thrown here propagates out of doWork; normal completion always yields
        // success.
        withContext(
            Dispatchers.IO,
            ClearEnhanceVideoData(repositoryLazy.value)
        )
        return Result.success()
    }
}
