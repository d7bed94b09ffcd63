/*
 * Holds the navigator passed to d0_2, an e1.d_2 content value, and four kotlin.jvm.functions.Function1 callbacks that
 * start out null.
 */
package app.request;

import j7.d0_2;

public final class RequestInitializer extends d0_2 {

    public final e1.d_2 content;

    public kotlin.jvm.functions.Function1 startCallback;

    public kotlin.jvm.functions.Function1 restartCallback;

    public kotlin.jvm.functions.Function1 deleteCallback;

    public kotlin.jvm.functions.Function1 cancelCallback;

    public RequestInitializer(ScreenNavigator navigator, e1.d_2 content) {
        super(navigator);
        this.content = content;
    }
}
