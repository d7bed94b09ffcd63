package app.picker.ui;

import app.media.SnapAsset;

public final class UnitLambda implements mn.a_2 {
    public final int kind;
    public final mn.l_2 callback;
    public final SnapAsset asset;

    public UnitLambda(mn.l_2 function1, SnapAsset asset, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.asset = asset;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.asset);
                return zm.c0_2.a;
            case 1:
                this.callback.invoke(this.asset);
                return zm.c0_2.a;
            case 2:
                this.callback.invoke(this.asset);
                return zm.c0_2.a;
            default:
                this.callback.invoke(this.asset);
                return zm.c0_2.a;
        }
    }
}
