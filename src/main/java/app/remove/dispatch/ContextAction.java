/*
 * Wraps a Context as a one-argument callback that calls DisplayUtils.showAlert on that Context
 * each time it is invoked.
 */
package app.remove.dispatch;

import android.content.Context;

import auth.DisplayUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContextAction implements Function1 {
    public final int variant;
    public final Context context;

    public ContextAction(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        // Both branches make the same call, so the variant number passed to the constructor
        // changes nothing about the outcome.
        switch (this.variant) {
            case 0:
                DisplayUtils.showAlert(this.context);
                return Unit.INSTANCE;
            default:
                DisplayUtils.showAlert(this.context);
                return Unit.INSTANCE;
        }
    }
}
