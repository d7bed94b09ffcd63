/*
 * Builds one shared ComposableLambda from BrushMode.INSTANCE when the class loads.
 */
package app.request;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RequestKeys {
    public static final ComposableLambda content;

    static {
        BrushMode mode = BrushMode.INSTANCE;
        content = ComposableLambdaKt.composableLambdaInstance(127448943, false, mode);
    }
}
