package recompose;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The changed flags a restarted composable is called again with. */
public final class ComposerChangedFlags {
    private ComposerChangedFlags() {
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
