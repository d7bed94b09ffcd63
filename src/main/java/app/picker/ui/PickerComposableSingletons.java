/*
 * Holds seven composable lambdas created once when the class loads. Each pairs a fixed integer key
 * with a content object from PickerIcons or PickerSlotContent and is marked untracked. The fields
 * are static and final, so every read returns the same instance.
 */
package app.picker.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PickerComposableSingletons {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;

    static {
        PickerIcons picker1 = PickerIcons.closeButtonContent;
        // Each key is a distinct constant that Compose uses to tell the lambdas apart. Keep keys
        // unique and keep them unchanged when the content object behind a lambda is swapped.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-399607784, false, picker1);
        PickerSlotContent save = PickerSlotContent.demoPhotosItem;
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-1383969337, false, save);
        PickerSlotContent content = PickerSlotContent.spacer;
        lambda3 = ComposableLambdaKt.composableLambdaInstance(549178496, false, content);
        PickerSlotContent content2 = PickerSlotContent.emptyListListener;
        lambda4 = ComposableLambdaKt.composableLambdaInstance(576603338, false, content2);
        PickerIcons picker2 = PickerIcons.emptyContent;
        lambda5 = ComposableLambdaKt.composableLambdaInstance(1666663467, false, picker2);
        PickerSlotContent picker4 = PickerSlotContent.openSettingsButton;
        lambda6 = ComposableLambdaKt.composableLambdaInstance(749655133, false, picker4);
        PickerIcons picker5 = PickerIcons.pickCloseSmallContent;
        lambda7 = ComposableLambdaKt.composableLambdaInstance(-1631856167, false, picker5);
    }
}
