/*
 * Maps a fixed case id to a value or side effect, computed again on each invocation as a
 * no-argument function. Cases 3 and 4 return Unit, and case 7 stores a boolean preference.
 */
package app.ui.callbacks

import app.async.AppUtils
import app.config.PreferenceStore
import prefs.AdContext
import ixvelio.app.remove.data.AiSuggestionConfig

/**
 * Shared initializer; [caseId] selects the value that [invoke] produces.
 */
class ActionCallback2(private val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseId) {
            3 -> {}
            4 -> {}
            7 -> {
                AppUtils.putBooleanPref(AdContext.application, "IS_PHOTO_COLLAGE_EDIT_FRAME_GUIDE", true)
                Unit
            }
            // Uses a default config of 1.0f with both flags false when nothing is stored under
            // this key. Any other id throws IllegalArgumentException.
            20 -> PreferenceStore.getObject(
                AiSuggestionConfig::class.java, "AI_SUGGESTION_CONFIG"
            ) ?: AiSuggestionConfig(1.0f, false, false)
            else -> throw IllegalArgumentException("ActionCallback2 case $caseId: its branch stands in ActionCallback2Merged (no caller in the build)")
        }
    }
}
