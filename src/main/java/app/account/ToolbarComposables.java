/*
 * Wraps the two shared ToolbarContent instances in ComposableLambda objects once, at class initialisation, with
 * fixed integer keys, so every caller gets the same title and back-icon content.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToolbarComposables {
    public static final ComposableLambda titleComposable;
    public static final ComposableLambda backIconComposable;

    static {
        ToolbarContent titleContent = ToolbarContent.titleContent;
        titleComposable = ComposableLambdaKt.composableLambdaInstance(-2115252097, false, titleContent);
        ToolbarContent backIconContent = ToolbarContent.backIconContent;
        backIconComposable = ComposableLambdaKt.composableLambdaInstance(1368159838, false, backIconContent);
    }
}
