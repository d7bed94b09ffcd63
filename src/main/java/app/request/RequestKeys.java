/*
 * Builds one shared e1.d_2 from BrushMode.INSTANCE when the class loads.
 */
package app.request;

public abstract class RequestKeys {
    public static final e1.d_2 content;

    static {
        BrushMode mode = BrushMode.INSTANCE;
        content = new e1.d_2(127448943, mode, false);
    }
}
