/*
 * Two untracked composable lambdas built at class load, each under its own fixed key. SlotLambdaA
 * uses PickerIcons.closeIconContent and SlotLambdaB uses PickerSlotContent.selectButton.
 */
package app.picker.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PickerComposables {
    public static final ComposableLambda SlotLambdaA;
    public static final ComposableLambda SlotLambdaB;

    static {
        PickerIcons picker1 = PickerIcons.closeIconContent;
        SlotLambdaA = ComposableLambdaKt.composableLambdaInstance(1568866843, false, picker1);
        PickerSlotContent content = PickerSlotContent.selectButton;
        SlotLambdaB = ComposableLambdaKt.composableLambdaInstance(849840528, false, content);
    }
}
