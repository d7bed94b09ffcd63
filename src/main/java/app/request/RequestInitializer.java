/*
 * Holds the navigator passed to d0_2, an ComposableLambda content value, and four kotlin.jvm.functions.Function1 callbacks that
 * start out null.
 */
package app.request;

import androidx.compose.runtime.internal.ComposableLambda;
import j7.d0_2;

public final class RequestInitializer extends d0_2 {

    public final ComposableLambda content;

    public kotlin.jvm.functions.Function1 startCallback;

    public kotlin.jvm.functions.Function1 restartCallback;

    public kotlin.jvm.functions.Function1 deleteCallback;

    public kotlin.jvm.functions.Function1 cancelCallback;

    public RequestInitializer(ScreenNavigator navigator, ComposableLambda content) {
        super(navigator);
        this.content = content;
    }
}
