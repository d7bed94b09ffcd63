/*
 * Runs the LoginCoroutine through flowCollectBlock with the repeat scope, restarting each time the
 * activity returns to STARTED.
 */
package app.async

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.remove.dispatch.LoginCoroutine
import ixvelio.app.remove.screen.login.LoginActivity

suspend fun LoginActivity.loginObserveBlock(
    block: LoginCoroutine
) = repeatOnLifecycle(Lifecycle.State.STARTED) { flowCollectBlock(block) }
