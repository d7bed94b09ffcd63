package app.ui.popup;

/** A dialog result handed to the screens' onErrorAction/handleEvent (DismissedState, CropBitmap). */
public interface DialogState {
}
