package app.editor.action

import ads.AdManager
import fj.ModifierUtils
import kotlin.jvm.internal.Lambda
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

// Shared lazy initializer for the activity's injected dependencies; index selects which one is resolved.
class EditorViewModelProvider(
    private val activity: LayerEditorActivity,
    private val index: Int
) : Lambda<Any?>(0), Function0<Any?> {


    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                com.facebook.appevents.g_2.p(activity).get(
                    null, null,
                    AdManager::class
                )
            }
            1 -> {
                ModifierUtils.resolveViewModel(
                    RemoveBackgroundViewModel::class,
                    activity.viewModelStore, activity.defaultViewModelCreationExtras,
                    com.facebook.appevents.g_2.p(activity)
                )
            }
            else -> {
                ModifierUtils.resolveViewModel(
                    EditorViewModel::class,
                    activity.viewModelStore,
                    activity.defaultViewModelCreationExtras,
                    com.facebook.appevents.g_2.p(activity))
            }
        }
    }

}
