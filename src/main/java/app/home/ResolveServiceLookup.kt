/*
 * Resolves one of three classes through g_2.p(activity).a, chosen by index: 0 gives BitmapUtils, 1
 * gives PlanRepository, and any other value gives VideoRepository. Nothing is cached here, so each
 * invoke makes a fresh lookup call.
 */
package app.home

import com.facebook.appevents.g_2
import app.image.BitmapUtils
import app.image.PlanRepository
import app.image.VideoRepository
import ixvelio.app.remove.screen.home.HomeComposeActivity

class ResolveServiceLookup(
    val activity: HomeComposeActivity,
    val index: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                return g_2.p(activity).a(
                    null,
                    null,
                    BitmapUtils::class
                )
            }
            1 -> {
                return g_2.p(activity).a(
                    null,
                    null,
                    PlanRepository::class
                )
            }
            else -> {
                return g_2.p(activity).a(
                    null,
                    null,
                    VideoRepository::class
                )
            }
        }
    }
}
