/*
 * Lazy provider for the enhancer activity: case 0 calls get<AdsManager> on the object g_2.p
 * returns for the activity, and any other case resolves EnhanceVideoViewModel2 through fj.m_2.A
 * with the activity's ViewModelStore and default creation extras.
 */
package app.video

import ads2.AdsManager
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

class EnhancerActivityLambda(val activity: VideoEnhancerActivity, val caseIndex: Int) :
    Function0<Any> {

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> return com.facebook.appevents.g_2.p(this.activity).get<AdsManager>(AdsManager::class, null, null)
            else -> return fj.m_2.A(
                EnhanceVideoViewModel2::class,
                this.activity.viewModelStore,
                this.activity.defaultViewModelCreationExtras,
                com.facebook.appevents.g_2.p(this.activity)
            )
        }
    }
}
