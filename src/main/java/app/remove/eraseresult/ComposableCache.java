/*
 * Builds two shared Compose lambda instances once, at class load, each under a fixed key and
 * marked untracked.
 */
package app.remove.eraseresult;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {
    /**
     * Wraps kind 0 of ComposableLambdaHolder; the second field wraps
     * TryNowButtonContent.tryNowButton.
     */
    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(2096723197, false, ComposableLambdaHolder.ZERO);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1259472190, false, TryNowButtonContent.tryNowButton);
}
