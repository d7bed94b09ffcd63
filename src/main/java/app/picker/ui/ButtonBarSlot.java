package app.picker.ui;

import app.media.SnapAsset;
import app.util3.Utils;

public final class ButtonBarSlot implements kotlin.jvm.functions.Function2 {
    public final int switchId;
    public final SnapAsset state;
    public final boolean enabled;
    public final i1.o_2 modifier;
    public final int flags;

    public ButtonBarSlot(SnapAsset state, boolean enabled, i1.o_2 modifier, int flags, int n) {
        this.switchId = n;
        this.state = state;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        switch (this.switchId) {
            case 0: {
                w0.o_2 composer1 = (w0.o_2) composer;
                ((Integer) obj).getClass();
                Utils.MediaPreview(this.state, this.enabled, this.modifier, composer1, uo.v_2.t(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                w0.o_2 composer2 = (w0.o_2) composer;
                ((Integer) obj).getClass();
                Utils.VideoContent(this.state, this.enabled, this.modifier, composer2, uo.v_2.t(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
