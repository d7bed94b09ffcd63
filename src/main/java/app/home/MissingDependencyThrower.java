/*
 * Default factory for the home composition locals: kind 0 throws for a missing navigator and any
 * other kind throws for missing analytics, so invoke never returns normally.
 */
package app.home;

import kotlin.jvm.functions.Function0;

public final class MissingDependencyThrower implements Function0 {

    public final int kind;
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                throw  new IllegalStateException("HomeNavigator is not provided");
            default:
                throw  new IllegalStateException("HomeAnalytics is not provided");
        }
    }
    public MissingDependencyThrower(int k) {
        this.kind = k;
    }

}
