package app.picker.ui;

public abstract class PickerComposableSingletons {
    public static final e1.d_2 lambda1;
    public static final e1.d_2 lambda2;
    public static final e1.d_2 lambda3;
    public static final e1.d_2 lambda4;
    public static final e1.d_2 lambda5;
    public static final e1.d_2 lambda6;
    public static final e1.d_2 lambda7;

    static {
        PickerIcons picker1 = PickerIcons.closeButtonContent;
        lambda1 = new e1.d_2(-399607784, picker1, false);
        PickerSlotContent save = PickerSlotContent.demoPhotosItem;
        lambda2 = new e1.d_2(-1383969337, save, false);
        PickerSlotContent content = PickerSlotContent.spacer;
        lambda3 = new e1.d_2(549178496, content, false);
        PickerSlotContent content2 = PickerSlotContent.emptyListListener;
        lambda4 = new e1.d_2(576603338, content2, false);
        PickerIcons picker2 = PickerIcons.emptyContent;
        lambda5 = new e1.d_2(1666663467, picker2, false);
        PickerSlotContent picker4 = PickerSlotContent.openSettingsButton;
        lambda6 = new e1.d_2(749655133, picker4, false);
        PickerIcons picker5 = PickerIcons.pickCloseSmallContent;
        lambda7 = new e1.d_2(-1631856167, picker5, false);
    }
}
