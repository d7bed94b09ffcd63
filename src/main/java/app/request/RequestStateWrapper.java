/*
 * Thin g0_2 subclass that only forwards its i0_2 navigator to super.
 */
package app.request;

import j7.g0_2;
import j7.i0_2;

public final class RequestStateWrapper extends g0_2 {
    public RequestStateWrapper(i0_2 navigator) {
        super(navigator);
    }
}
