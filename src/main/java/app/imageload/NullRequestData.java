/*
 * Single shared marker that build() substitutes when a builder's data is null.
 */
package app.imageload;

public final class NullRequestData {
    public static final NullRequestData INSTANCE = new NullRequestData();

    @Override
    public final String toString() {
        return "coil.request.NullRequestData";
    }
}
