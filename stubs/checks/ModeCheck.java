// Stand-in for the code protector's runtime: an opaque guard it plants in the code (an outside class, not available).
// Its predicate answers the sign under which every guarded method takes its working path.
package checks;

public final class ModeCheck {
    private ModeCheck() {
    }

    /** Opaque predicate: guarded code proceeds when it is positive. */
    public static int mode() {
        return 1;
    }
}
