/*
 * Builds an image request from the input string with a cache policy set to ENABLED and hands it to
 * the view model's image loader.
 */
package enhance

import coil.request.CachePolicy as b_2
import l9.i_2

class EnqueueTaskCoroutine(
    private val viewModel: EnhanceImageViewModel,
    private val input: String
) {
    suspend operator fun invoke() {
        viewModel.imageLoader.c(
            i_2(viewModel.context).apply {
                c = input
                m = false
                p = b_2.ENABLED
            }.a()
        )
    }
}
