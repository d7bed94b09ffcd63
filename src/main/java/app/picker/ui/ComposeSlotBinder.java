/*
 * Captures every argument of ComposeHelpers.AssetItem so the item can be composed again later.
 * invoke checks that its second argument is an Integer, then calls AssetItem with the stored
 * values in capture order. That order must match AssetItem's signature exactly. Several neighbours
 * share a type (four booleans and three Function1 values), so a swap would still compile but bind
 * the wrong value.
 */
package app.picker.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.media.SnapAsset;
import app.ui.helpers.ComposeHelpers;

public final class ComposeSlotBinder implements kotlin.jvm.functions.Function2 {
    public final SnapAsset asset;
    public final boolean selected;
    public final kotlin.jvm.functions.Function1 onSecondary;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Boxed, so it may be null, and it is forwarded unchanged.
     */
    public final Integer index;
    public final boolean checked;
    public final boolean highlighted;
    public final kotlin.jvm.functions.Function1 onLongClick;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeSlotBinder(SnapAsset snapAsset, boolean selected, kotlin.jvm.functions.Function1 onSecondary, Modifier modifier, boolean enabled,
            Integer num, boolean checked, boolean highlighted, kotlin.jvm.functions.Function1 onLongClick, kotlin.jvm.functions.Function1 onClick, int changedFlags,
            int defaultFlags) {
        this.asset = snapAsset;
        this.selected = selected;
        this.onSecondary = onSecondary;
        this.modifier = modifier;
        this.enabled = enabled;
        this.index = num;
        this.checked = checked;
        this.highlighted = highlighted;
        this.onLongClick = onLongClick;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Integer) i).getClass();
        // Only changedFlags is adjusted: bit 0 is set and the result goes through
        // updateChangedFlags. defaultFlags reaches AssetItem exactly as stored.
        int t = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        kotlin.jvm.functions.Function1 function1 = this.onClick;
        int flags = this.defaultFlags;
        ComposeHelpers.AssetItem(this.asset, this.selected, this.onSecondary, this.modifier, this.enabled, this.index, this.checked, this.highlighted, this.onLongClick, function1, composer2, t, flags);

        return kotlin.Unit.INSTANCE;
    }
}
