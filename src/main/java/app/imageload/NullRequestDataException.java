/*
 * Unchecked exception with a fixed message reporting that a request's data is null.
 */
package app.imageload;

public final class NullRequestDataException extends RuntimeException {
    public NullRequestDataException() {
        super("The request's data is null.");
    }
}
