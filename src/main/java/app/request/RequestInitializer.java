/*
 * Holds the navigator passed to d0_2, an ComposableLambda content value, and four mn.l_2 callbacks that
 * start out null.
 */
package app.request;

import androidx.compose.runtime.internal.ComposableLambda;
import j7.d0_2;

public final class RequestInitializer extends d0_2 {

    public final ComposableLambda content;

    public mn.l_2 startCallback;

    public mn.l_2 restartCallback;

    public mn.l_2 deleteCallback;

    public mn.l_2 cancelCallback;

    public RequestInitializer(ScreenNavigator navigator, ComposableLambda content) {
        super(navigator);
        this.content = content;
    }
}
