// Stand-in for the code protector's runtime: an opaque guard it plants in the code (an outside class, not available).
// Its predicate answers the sign under which every guarded method takes its working path.
package integrity;

public final class ValidityCheck {
    private ValidityCheck() {
    }

    /** Opaque predicate: guarded code proceeds when it is negative. */
    public static int state() {
        return -1;
    }
}
