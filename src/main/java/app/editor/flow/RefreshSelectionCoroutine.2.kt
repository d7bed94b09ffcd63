/*
 * Sets the subscription flag asynchronously to the negation of isVelvaVelEnabled.
 */
package app.editor.flow

import app.async.AppUtils

internal suspend fun RemoveObjectViewModel.refreshSelection() {
    AppUtils.setSubscriptionFlagAsync(uiModelFlow.value.isVelvaVelEnabled.not())
}
