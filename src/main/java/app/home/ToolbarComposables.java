/*
 * Holds two shared composable lambda wrappers around the startEditing and aiAssist button lambdas,
 * created once at class load with fixed keys and a false flag.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ToolbarComposables {
    public final static ComposableLambdaImpl START_EDITING_LAMBDA;
    public final static ComposableLambdaImpl AI_ASSIST_LAMBDA;

    static {
        START_EDITING_LAMBDA = new ComposableLambdaImpl(-661453515, ButtonComposables.startEditing, false);
        AI_ASSIST_LAMBDA = new ComposableLambdaImpl(920634000, ButtonComposables.aiAssist, false);

    }
}
