/*
 * Builds one shared e1.d_2 from SwipeIndicatorView.INSTANCE, and RequestTracker uses it as its
 * content.
 */
package app.request;

public abstract class DefaultRequestKeys {
    public static final e1.d_2 content;

    static {
        SwipeIndicatorView view = SwipeIndicatorView.INSTANCE;
        content = new e1.d_2(-1092249270, view, false);
    }
}
