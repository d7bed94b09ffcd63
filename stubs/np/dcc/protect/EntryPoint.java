// Stand-in for the code protector's runtime (np.dcc.protect), an outside class that is not available.
// The real runtime registers native bodies for the calling class; this one registers nothing.
package np.dcc.protect;

public final class EntryPoint {
    private EntryPoint() {
    }

    /** Called from a class's static initializer with the index of its native table; nothing to register here. */
    public static void stub(int index) {
    }
}
