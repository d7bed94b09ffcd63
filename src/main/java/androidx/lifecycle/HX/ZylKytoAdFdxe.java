package androidx.lifecycle.HX;

/**
 * A pool of the app's hidden string constants. Their text is not recovered: each constant holds
 * its own name, so the code compiles and runs without the plain text.
 */
public final class ZylKytoAdFdxe {
    public static final String YpLTNkpoiOYleH = "YpLTNkpoiOYleH";

    private ZylKytoAdFdxe() {
    }
}
