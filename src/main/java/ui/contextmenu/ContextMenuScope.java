/*
 * Collects composable item lambdas and draws them in Content. addContent$default appends one
 * lambda per call. Content runs every lambda in insertion order with the same colors and composer,
 * inside a restart group. The registered scope later re-runs Content with the original arguments.
 */
package ui.contextmenu;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.layout.e0_2;

import g1.t_2;

import j0.k0_2;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

public final class ContextMenuScope {
    public final t_2 contentLambdas = new t_2();

    public final void Content(ContentColors contentColors, Composer composer, int changed) {
        composer.startRestartGroup(1320309496);
        int dirty;
        // Bits 1 to 2 describe contentColors. If the caller left them unset, 4 marks it as changed
        // and 2 as the same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(contentColors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4 to 5 describe this scope, where 32 means changed and 16 means the same.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(this) ? 32 : 16;
        }
        // The body is skipped only when both arguments are the same and the composer is skipping.
        // For example, 2 and 16 give 18. If the colors changed, 4 | 16 = 20, and 20 & 19 = 16, so
        // the body runs.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            t_2 lambdas = this.contentLambdas;
            // The size is read once, so a lambda added during the loop is not run in this pass.
            int size = lambdas.size();
            for (int index = 0; index < size; index++) {
                ((Function3) lambdas.get(index)).invoke(contentColors, composer, Integer.valueOf(dirty & 14));
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope receives the caller's changed flags, not the computed dirty ones.
            endRestartGroup.updateScope(new e0_2(this, contentColors, changed, 7));
        }
    }

    /**
     * Each call appends one item lambda built with the plain Modifier.Companion modifier. Nothing in this
     * class removes lambdas once they are added.
     */
    public static void addContent$default(ContextMenuScope contextMenuScope, j0.t_2 lazyState, boolean enabled, kotlin.jvm.functions.Function0 onClick) {
        Modifier.Companion modifier = Modifier.Companion;
        contextMenuScope.getClass();
        k0_2 itemContent = new k0_2(lazyState, enabled, modifier, null, onClick);
        // Each item gets a new instance under the same key, with tracking on.
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(262103052, true, itemContent);
        contextMenuScope.contentLambdas.add(lambda);
    }
}
