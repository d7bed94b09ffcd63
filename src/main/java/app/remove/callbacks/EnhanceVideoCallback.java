/*
 * Recomposition callback that redraws VideoTaskItem for one captured task and index. invoke casts
 * the first argument to a Composer, ORs 1 into the stored changed flags, passes the result through
 * updateChangedFlags, and calls the composable with those flags.
 */
package app.remove.callbacks;

import androidx.compose.runtime.Composer;

import app.compose.ComposerChangedFlags;
import app.enhance.EnhanceVideoComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.network.model.EnhanceVideoTask;

public final class EnhanceVideoCallback implements Function2 {
    public final int $$changed;
    public final int $index;
    public final EnhanceVideoTask $task;

    public EnhanceVideoCallback(EnhanceVideoTask task, int index, int changed) {
        this.$task = task;
        this.$index = index;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int flags = ComposerChangedFlags.updateChangedFlags($$changed | 1);
        EnhanceVideoComposables.VideoTaskItem($task, $index, composer, flags);
        return Unit.INSTANCE;
    }
}
