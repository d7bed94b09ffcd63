package app.picker.ui;

public abstract class PickerComposables {
    public static final e1.d_2 SlotLambdaA;
    public static final e1.d_2 SlotLambdaB;

    static {
        PickerIcons picker1 = PickerIcons.closeIconContent;
        SlotLambdaA = new e1.d_2(1568866843, picker1, false);
        PickerSlotContent content = PickerSlotContent.selectButton;
        SlotLambdaB = new e1.d_2(849840528, content, false);
    }
}
