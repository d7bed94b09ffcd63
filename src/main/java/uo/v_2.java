package uo;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.input.key.Key_androidKt;

/**
 * Compose helpers the shrinker merged under this name, written from their callers: the change
 * flags a recomposing call passes on, and the key of an Android key code.
 */
public final class v_2 {
    private v_2() {
    }

    /** The changed flags as a restarted composable receives them. */
    public static int t(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The Compose key of an Android key code. */
    public static long b(int keyCode) {
        return Key_androidKt.Key(keyCode);
    }
}
