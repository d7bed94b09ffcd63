/*
 * Function0 that passes the captured asset to the captured callback and returns Unit. All four
 * kind branches do the same, so the result does not depend on kind. The callback's own return
 * value is dropped.
 */
package app.picker.ui;

import app.media.SnapAsset;

public final class UnitLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final SnapAsset asset;

    public UnitLambda(kotlin.jvm.functions.Function1 function1, SnapAsset asset, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.asset = asset;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback receives the asset exactly as stored, including null if it was
                // built with one.
                this.callback.invoke(this.asset);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.asset);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.asset);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.asset);
                return kotlin.Unit.INSTANCE;
        }
    }
}
