package app.premium;

public abstract class PremiumComposables {
    public static final e1.d_2 placeholderContent;
    public static final e1.d_2 closeIconContent;
    public static final e1.d_2 arrowDownContent;
    public static final e1.d_2 closeIconPaddedContent;
    public static final e1.d_2 restoreFooterContent;
    public static final e1.d_2 planListContent;
    public static final e1.d_2 premiumEmptyContent;

    static {
        PremiumIconContent postIconContentExpandCollapseButton = PremiumIconContent.placeholderLambda;
        placeholderContent = new e1.d_2(641945756, postIconContentExpandCollapseButton, false);
        PremiumIconContent propertySubscribers2 = PremiumIconContent.closeIconLambda;
        closeIconContent = new e1.d_2(-1819499543, propertySubscribers2, false);
        ProValueItem proValueItemFactory = ProValueItem.INSTANCE;
        arrowDownContent = new e1.d_2(406127930, proValueItemFactory, false);
        PremiumIconContent arrowDownLambda = PremiumIconContent.arrowDownLambda;
        closeIconPaddedContent = new e1.d_2(-428504339, arrowDownLambda, false);
        ButtonContent buttonContent6 = ButtonContent.TERMS_BUTTON;
        restoreFooterContent = new e1.d_2(2108973128, buttonContent6, false);
        ButtonContent lensSearchEntryPoint2 = ButtonContent.RESTORE_BUTTON;
        planListContent = new e1.d_2(-887057103, lensSearchEntryPoint2, false);
        PremiumIconContent closeIconPaddedLambda = PremiumIconContent.closeIconPaddedLambda;
        premiumEmptyContent = new e1.d_2(10790337, closeIconPaddedLambda, false);
    }
}
