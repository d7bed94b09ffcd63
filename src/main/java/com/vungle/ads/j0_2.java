/*
 * Routes a view click to one of two static handlers on k0_2, passing along both the stored
 * controller and the clicked View.
 */
package com.vungle.ads;

import android.view.View;

// Click handler that forwards to one of two actions, selected by the index given at construction.
public final class j0_2 implements View.OnClickListener {
    public final int a;
    public final k0_2 b;

    public j0_2(k0_2 adViewController, int i) {
        this.a = i;
        this.b = adViewController;
    }

    @Override
    public final void onClick(View clickListener) {
        k0_2 adViewController = this.b;
        // Index 0 goes to k0_2.f; any other value goes to k0_2.d, so the listener never drops a
        // click.
        switch (this.a) {
            case 0:
                k0_2.f(adViewController, clickListener);
                return;
            default:
                k0_2.d(adViewController, clickListener);
                return;
        }
    }
}
