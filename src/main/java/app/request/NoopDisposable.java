/*
 * DisposableEffectResult implementation whose dispose returns at once and which holds no state.
 */
package app.request;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoopDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
