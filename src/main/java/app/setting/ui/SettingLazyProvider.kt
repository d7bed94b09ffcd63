/*
 * Supplies a lazily created object for the settings activity, chosen by index. Index 0 asks the
 * activity's scope for ConsentManager::class. Any other index builds a SettingViewModel with the
 * activity's view-model store, its default creation extras and that same scope.
 */
package app.setting.ui

import ads.ConsentManager
import ixvelio.app.remove.screen.setting.SettingActivity

class SettingLazyProvider(
    private val activity: SettingActivity,
    private val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        if (index == 0) {
            return com.facebook.appevents.g_2.p(activity).a(null, null, ConsentManager::class)
        }
        val scope = com.facebook.appevents.g_2.p(activity)
        return fj.m_2.A(
            SettingViewModel::class,
            activity.viewModelStore,
            activity.defaultViewModelCreationExtras,
            scope
        )
    }
}
