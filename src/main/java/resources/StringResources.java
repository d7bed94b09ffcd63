package resources;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/** Shrunk composable helpers, called with the composer as compiled code calls them. */
public final class StringResources {
    private StringResources() {
    }

    /** Hands system back presses to {@code onBack} while this is in the composition. */
    public static void backHandler(Function0 onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(true, onBack, composer, 0, 0);
    }
}
