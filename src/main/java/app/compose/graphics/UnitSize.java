/*
 * Holds one shared d3.c_2 value, created once from 1.0f and 1.0f.
 */
package app.compose.graphics;

public abstract class UnitSize {
    public static final d3.c_2 defaultScale;

    static {
        defaultScale = new d3.c_2(1.0f, 1.0f);
    }
}
