/*
 * Wraps an AiHairActivity reference as an AiHairHost, an interface that declares no methods.
 */
package ixvelio.app.remove.screen.aihair;

public final class AiHairActivityHolder implements AiHairHost {

    public final AiHairActivity activity;

    public AiHairActivityHolder(AiHairActivity aiHairActivity) {
        this.activity = aiHairActivity;
    }
}
