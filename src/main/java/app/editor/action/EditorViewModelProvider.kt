/*
 * Resolves one of the activity's dependencies on demand, picked by a fixed index, so one
 * zero-argument function class can serve as the initializer for several of them.
 */
package app.editor.action

import ads.InterstitialAdManager as AdManager
import ads.resolve
import fj.m_2 as ModifierUtils
import app.editor.action.BackgroundImageGenerator as EditorSharedViewModel
import kotlin.jvm.internal.Lambda
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

// Shared lazy initializer for the activity's injected dependencies; index selects which one is resolved.
class EditorViewModelProvider(
    private val activity: LayerEditorActivity,
    private val index: Int
) : Lambda<Any?>(0), Function0<Any?> {


    override fun invoke(): Any? {
        // Index 0 resolves the ad manager. Index 1 builds RemoveBackgroundViewModel, and any other
        // index builds EditorSharedViewModel. Both view models go through ModifierUtils.A with the
        // activity's viewModelStore, its default creation extras and the object g_2.p returns for
        // the activity.
        return when (index) {
            0 -> {
                com.facebook.appevents.g_2.p(activity).resolve(
                    null, null,
                    AdManager::class
                )
            }
            1 -> {
                ModifierUtils.A(
                    RemoveBackgroundViewModel::class,
                    activity.viewModelStore, activity.defaultViewModelCreationExtras,
                    com.facebook.appevents.g_2.p(activity)
                )
            }
            else -> {
                ModifierUtils.A(
                    EditorSharedViewModel::class,
                    activity.viewModelStore,
                    activity.defaultViewModelCreationExtras,
                    com.facebook.appevents.g_2.p(activity))
            }
        }
    }

}
