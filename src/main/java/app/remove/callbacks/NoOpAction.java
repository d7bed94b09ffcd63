/*
 * Shared callback that does nothing and returns Unit, for places that need a Function0 with no
 * effect.
 */
package app.remove.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
