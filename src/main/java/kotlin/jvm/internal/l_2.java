package kotlin.jvm.internal;

/**
 * App code the shrinker filed under this name, written from its callers: the base of the AI edit
 * requests (each a data class of its input), and a helper that frees a bitmap no longer shown.
 */
public abstract class l_2 {

    /**
     * Frees the bitmap's pixels unless it is absent or already freed. The bitmap is taken as an
     * Object and freed by reflection: this class stands in a kotlin package, which Robolectric's
     * sandbox loads outside itself, where android classes can't be linked.
     */
    public static void I(Object bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            if (!(Boolean) bitmap.getClass().getMethod("isRecycled").invoke(bitmap)) {
                bitmap.getClass().getMethod("recycle").invoke(bitmap);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
