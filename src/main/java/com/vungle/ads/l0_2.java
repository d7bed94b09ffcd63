/*
 * Defers one action on a k0_2 until the Runnable runs, which lets the caller post it to a handler
 * or executor. Both fields are final, so the target and the choice of action are fixed at
 * construction.
 */
package com.vungle.ads;

// Runs one of several actions, selected by the index given at construction.
public final class l0_2 implements Runnable {
    public final int a;
    public final k0_2 b_5;

    public l0_2(k0_2 adViewController, int i) {
        this.a = i;
        this.b_5 = adViewController;
    }

    @Override
    public final void run() {
        k0_2 adViewController = this.b_5;
        // Values 0, 1, 2 and 3 select k0_2$b.e, d, a and f; every other value falls through to
        // k0_2$b.b.
        switch (this.a) {
            case 0:
                k0_2$b.e(adViewController);
                return;
            case 1:
                k0_2$b.d(adViewController);
                return;
            case 2:
                k0_2$b.a(adViewController);
                return;
            case 3:
                k0_2$b.f(adViewController);
                return;
            default:
                k0_2$b.b(adViewController);
                return;
        }
    }
}
