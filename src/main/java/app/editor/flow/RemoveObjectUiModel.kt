/*
 * Holds the remove-object screen's immutable state, which the view model keeps in a
 * MutableStateFlow and replaces whole through copy. The companion copy rebuilds a model from a bit
 * mask of fields to keep, so a caller that knows only some new values can pass placeholders for
 * the rest.
 */
package app.editor.flow

import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * Every field has a default, so RemoveObjectUiModel() is the starting state: detectedObjects null,
 * which fetchDetectedObjects treats like an empty list and so scans, no suggestions and every flag
 * false.
 */
data class RemoveObjectUiModel(
    val detectedObjects: List<DetectObjectModel>? = null,
    val suggestedObjectIds: List<String> = emptyList(),
    val shouldShowSuggestionMessage: Boolean = false,
    val shouldShowVelvaVelSettingTooltip: Boolean = false,
    val textMask: String? = null,
    val wireMask: String? = null,
    val isTextRemoved: Boolean = false,
    val isWireRemoved: Boolean = false,
    val isProUser: Boolean = false,
    val isVelvaVelEnabled: Boolean = false,
) {
    /**
     * Example: keep = 0x3 keeps detectedObjects and suggestedObjectIds from model and takes the
     * six Boolean arguments; with keep = 0 a null suggestedObjectIds becomes an empty list, while
     * a null detectedObjects stays null.
     */
    companion object {
        /**
         * The copy the flag collectors (FlagSyncCollector, ShowFlagSyncCollector) make: a set bit of
         * [keep] keeps that field's current value (bit 0 detectedObjects, 1 suggestedObjectIds,
         * 2 shouldShowSuggestionMessage, 3 shouldShowVelvaVelSettingTooltip, 4 textMask, 5 wireMask,
         * 6 isTextRemoved, 7 isWireRemoved, 8 isProUser, 9 isVelvaVelEnabled); the masks have no
         * values of their own here, so they are always kept.
         */
        @JvmStatic
        fun copy(
            model: RemoveObjectUiModel,
            detectedObjects: List<DetectObjectModel>?,
            suggestedObjectIds: List<String>?,
            shouldShowSuggestionMessage: Boolean,
            shouldShowVelvaVelSettingTooltip: Boolean,
            isTextRemoved: Boolean,
            isWireRemoved: Boolean,
            isProUser: Boolean,
            isVelvaVelEnabled: Boolean,
            keep: Int,
        ): RemoveObjectUiModel = model.copy(
            detectedObjects = if (keep and 0x1 != 0) model.detectedObjects else detectedObjects,
            suggestedObjectIds = if (keep and 0x2 != 0) model.suggestedObjectIds else suggestedObjectIds ?: emptyList(),
            shouldShowSuggestionMessage = if (keep and 0x4 != 0) model.shouldShowSuggestionMessage else shouldShowSuggestionMessage,
            shouldShowVelvaVelSettingTooltip = if (keep and 0x8 != 0) model.shouldShowVelvaVelSettingTooltip else shouldShowVelvaVelSettingTooltip,
            isTextRemoved = if (keep and 0x40 != 0) model.isTextRemoved else isTextRemoved,
            isWireRemoved = if (keep and 0x80 != 0) model.isWireRemoved else isWireRemoved,
            isProUser = if (keep and 0x100 != 0) model.isProUser else isProUser,
            isVelvaVelEnabled = if (keep and 0x200 != 0) model.isVelvaVelEnabled else isVelvaVelEnabled,
        )
    }
}
