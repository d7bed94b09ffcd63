package app.picker.ui;

public abstract class ErrorComposables {
    public static final e1.d_2 ErrorSlotLambda;

    static {
        PickerIcons content = PickerIcons.expandIconContent;
        ErrorSlotLambda = new e1.d_2(-424495390, content, false);
    }
}
