/*
 * Collects the action's flow into a ViewStateSink built from the action and 1.
 */
package app.async

import app.remove.callbacks.ViewStateSink
import database.dao.ButtonAction

suspend fun ButtonAction.flowCollectLauncher() = flow
    .collect(ViewStateSink(this, 1))
