/*
 * Implements the empty AiArtCallbacks interface and only keeps the AiArtActivity passed in.
 */
package ixvelio.app.remove.screen.aiart;

public final class AiArtCallbacksImpl implements AiArtCallbacks {
    public final AiArtActivity activity;

    public AiArtCallbacksImpl(AiArtActivity activity) {
        this.activity = activity;
    }

}
