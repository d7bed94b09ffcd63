/*
 * Holds seven ComposableLambda singletons that are built once in the static initializer. Each
 * wraps a shared Function2 instance under a fixed integer key, with the tracked flag set to false.
 */
package app.premium;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PremiumComposables {
    public static final ComposableLambda placeholderContent;
    public static final ComposableLambda closeIconContent;
    public static final ComposableLambda arrowDownContent;
    public static final ComposableLambda closeIconPaddedContent;
    public static final ComposableLambda restoreFooterContent;
    public static final ComposableLambda planListContent;
    public static final ComposableLambda premiumEmptyContent;

    static {
        PremiumIconContent postIconContentExpandCollapseButton = PremiumIconContent.placeholderLambda;
        // Each key is passed as the group key of its lambda, so every key must stay distinct from
        // the others here.
        placeholderContent = ComposableLambdaKt.composableLambdaInstance(641945756, false, postIconContentExpandCollapseButton);
        PremiumIconContent propertySubscribers2 = PremiumIconContent.closeIconLambda;
        closeIconContent = ComposableLambdaKt.composableLambdaInstance(-1819499543, false, propertySubscribers2);
        // The pairings follow the code, not the field names. arrowDownContent wraps
        // ProValueItem.INSTANCE, not an arrow icon.
        ProValueItem proValueItemFactory = ProValueItem.INSTANCE;
        arrowDownContent = ComposableLambdaKt.composableLambdaInstance(406127930, false, proValueItemFactory);
        PremiumIconContent arrowDownLambda = PremiumIconContent.arrowDownLambda;
        // closeIconPaddedContent wraps arrowDownLambda, and premiumEmptyContent below wraps
        // closeIconPaddedLambda.
        closeIconPaddedContent = ComposableLambdaKt.composableLambdaInstance(-428504339, false, arrowDownLambda);
        ButtonContent buttonContent6 = ButtonContent.TERMS_BUTTON;
        // restoreFooterContent wraps TERMS_BUTTON, and planListContent wraps RESTORE_BUTTON.
        restoreFooterContent = ComposableLambdaKt.composableLambdaInstance(2108973128, false, buttonContent6);
        ButtonContent lensSearchEntryPoint2 = ButtonContent.RESTORE_BUTTON;
        planListContent = ComposableLambdaKt.composableLambdaInstance(-887057103, false, lensSearchEntryPoint2);
        PremiumIconContent closeIconPaddedLambda = PremiumIconContent.closeIconPaddedLambda;
        premiumEmptyContent = ComposableLambdaKt.composableLambdaInstance(10790337, false, closeIconPaddedLambda);
    }
}
