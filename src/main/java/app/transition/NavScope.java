/*
 * AnimatedVisibilityScope implementation with no state or members of its own.
 */
package app.transition;

public final class NavScope implements AnimatedVisibilityScope {
    public NavScope() {
        super();
    }
}
