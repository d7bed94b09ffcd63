/*
 * Recomposition callback that re-runs one of two task composables with a captured forced flag and
 * task. $r8$classId picks the target: ids 0 and 1 call VideoTaskCard, while id 2 and every other
 * id call VideoTaskRow. Each branch sets bit 1 in the stored changed flags before passing them
 * through updateChangedFlags.
 */
package app.remove.callbacks;

import androidx.compose.runtime.Composer;

import app.compose.ComposerChangedFlags;
import app.enhance.EnhanceVideoComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.network.model.EnhanceVideoTask;

public final class EnhanceVideoRetryAction implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final boolean $isForced;
    public final EnhanceVideoTask $task;

    /**
     * classId is only read at invoke time; any value outside 0 to 2 falls through to VideoTaskRow.
     */
    public EnhanceVideoRetryAction(boolean isForced, EnhanceVideoTask task, int changed, int classId) {
        this.$r8$classId = classId;
        this.$isForced = isForced;
        this.$task = task;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int flags;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The class id selects which task composable is recomposed
        switch(this.$r8$classId) {
            case 0:
                // With $$changed at 4, the value given to updateChangedFlags is 4 | 1 = 5; with 5
                // it stays 5.
                flags = ComposerChangedFlags.updateChangedFlags($$changed | 1);
                EnhanceVideoComposables.VideoTaskCard($isForced, $task, composer, flags);
                return Unit.INSTANCE;
            case 1:
                flags = ComposerChangedFlags.updateChangedFlags($$changed | 1);
                EnhanceVideoComposables.VideoTaskCard($isForced, $task, composer, flags);
                return Unit.INSTANCE;
            case 2:
                flags = ComposerChangedFlags.updateChangedFlags($$changed | 1);
                EnhanceVideoComposables.VideoTaskRow($isForced, $task, composer, flags);
                return Unit.INSTANCE;
            default:
                flags = ComposerChangedFlags.updateChangedFlags($$changed | 1);
                EnhanceVideoComposables.VideoTaskRow($isForced, $task, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
