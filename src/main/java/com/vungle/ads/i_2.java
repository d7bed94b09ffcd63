/*
 * Wraps a call on a stored j in a Runnable so it can be scheduled later. One class serves five
 * different callbacks, and a single int fixed at construction chooses which one runs.
 */
package com.vungle.ads;

// Runs one of several callbacks, selected by the index given at construction.
public final class i_2 implements Runnable {
    public final int a_5;
    public final j b;

    public i_2(j adInteractor, int i) {
        this.a_5 = i;
        this.b = adInteractor;
    }

    @Override
    public final void run() {
        j adInteractor = this.b;
        // Indexes 0 to 3 map to j$a.c, e, b and d in that order; any other value, including a
        // negative one, runs j$a.a.
        switch (this.a_5) {
            case 0:
                j$a.c(adInteractor);
                return;
            case 1:
                j$a.e(adInteractor);
                return;
            case 2:
                j$a.b(adInteractor);
                return;
            case 3:
                j$a.d(adInteractor);
                return;
            default:
                j$a.a(adInteractor);
                return;
        }
    }
}
