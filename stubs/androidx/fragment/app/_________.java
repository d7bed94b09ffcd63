// Stand-in for the code protector's runtime: an opaque guard it plants in the code (an outside class, not available).
// Its predicate answers the sign under which every guarded method takes its working path.
package androidx.fragment.app;

public final class _________ {
    private _________() {
    }

    /** Opaque predicate: guarded code proceeds when it is non-negative (and when it is positive). */
    public static int _00O000oO() {
        return 1;
    }
}
