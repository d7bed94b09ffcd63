/*
 * Supplies a VideoRepository by calling get on e_2.z() with the VideoRepository class and two
 * nulls; every kind takes the identical path.
 */
package worker

import androidx.work.CoroutineWorker
import app.image.VideoRepository
import com.bumptech.glide.e_2

class ResolveServiceLambda(worker: CoroutineWorker, private val kind: Int) : Function0<VideoRepository> {
    override fun invoke(): VideoRepository {
        when (this.kind) {
            0 -> return e_2.z().get<VideoRepository>(VideoRepository::class, null, null)
            else -> return e_2.z().get<VideoRepository>(VideoRepository::class, null, null)
        }
    }
}
