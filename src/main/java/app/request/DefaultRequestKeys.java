/*
 * Builds one shared ComposableLambda from SwipeIndicatorView.INSTANCE, and RequestTracker uses it as its
 * content.
 */
package app.request;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultRequestKeys {
    public static final ComposableLambda content;

    static {
        SwipeIndicatorView view = SwipeIndicatorView.INSTANCE;
        content = ComposableLambdaKt.composableLambdaInstance(-1092249270, false, view);
    }
}
