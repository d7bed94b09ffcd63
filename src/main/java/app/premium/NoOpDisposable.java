package app.premium;

public final class NoOpDisposable implements w0.f0_2 {
    @Override
    public final void dispose() {
    }
}
