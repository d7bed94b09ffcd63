package androidx.core.graphics.drawable.qKRH;

/**
 * A pool of the app's hidden string constants. Their text is not recovered: each constant holds
 * its own name, so the code compiles and runs without the plain text.
 */
public final class oKQWkwRMB {
    public static final String bdIYZMaPk = "bdIYZMaPk";
    public static final String PjGRQkoGUafwOi = "PjGRQkoGUafwOi";

    private oKQWkwRMB() {
    }
}
