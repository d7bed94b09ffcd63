/*
 * Builds one untracked composable lambda at class load, under a fixed key, with
 * PickerIcons.expandIconContent as its body.
 */
package app.picker.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ErrorComposables {
    public static final ComposableLambda ErrorSlotLambda;

    static {
        PickerIcons content = PickerIcons.expandIconContent;
        ErrorSlotLambda = ComposableLambdaKt.composableLambdaInstance(-424495390, false, content);
    }
}
