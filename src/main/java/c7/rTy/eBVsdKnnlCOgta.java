package c7.rTy;

/**
 * A pool of the app's hidden string constants. Their text is not recovered: each constant holds
 * its own name, so the code compiles and runs without the plain text.
 */
public final class eBVsdKnnlCOgta {
    public static final String wmBcOG = "wmBcOG";

    private eBVsdKnnlCOgta() {
    }
}
