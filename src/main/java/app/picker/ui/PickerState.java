package app.picker.ui;

public abstract class PickerState {
    public abstract u1.b_2 getPainter();
}
