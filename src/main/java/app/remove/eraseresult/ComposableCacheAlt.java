/*
 * Builds a second pair of shared Compose lambda instances once, at class load, each under its own
 * fixed key and marked untracked.
 */
package app.remove.eraseresult;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCacheAlt {
    /**
     * Wraps kind 1 of ComposableLambdaHolder; the second field wraps
     * TryNowButtonContent.tryNowButtonAlt.
     */
    public static final ComposableLambda closeIconLambdaAlt = ComposableLambdaKt.composableLambdaInstance(-1370810487, false, ComposableLambdaHolder.ONE);
    public static final ComposableLambda secondLambdaAlt = ComposableLambdaKt.composableLambdaInstance(-1251678070, false, TryNowButtonContent.tryNowButtonAlt);
}
