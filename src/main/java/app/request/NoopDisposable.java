/*
 * f0_2 implementation whose dispose returns at once and which holds no state.
 */
package app.request;

import w0.f0_2;

public final class NoopDisposable implements f0_2 {
    @Override
    public final void dispose() {
    }
}
