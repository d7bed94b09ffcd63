/*
 * Forwards four multipart parts to generateFairyImage, passing null as the first argument, and
 * returns the Retrofit Response unchanged for the caller to inspect.
 */
package app.ai.edit

import yq.c0_2
import ixvelio.app.remove.network.model.AnimeResponse
import retrofit2.Response

class ProcessImageJob(
    val owner: StyleWorker,
    val part1: c0_2,
    val part2: c0_2,
    val part3: c0_2,
    val part4: c0_2
) : suspend () -> Response<AnimeResponse> {

    override suspend fun invoke(): Response<AnimeResponse> {
        return owner.styleRepository.generateFairyImage(null, part1, part2, part3, part4)
    }
}
