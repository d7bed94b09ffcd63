/*
 * Keeps one eagerly created instance of this AdjustListener subclass in INSTANCE, made when the
 * class loads.
 */
package app.compose.graphics;

public final class UnsupportedCanvasInstance extends AdjustListener {
    public static final UnsupportedCanvasInstance INSTANCE;

    static {
        UnsupportedCanvasInstance unsupportedCanvasInstance = new UnsupportedCanvasInstance();
        INSTANCE = unsupportedCanvasInstance;
    }

}
