package app.dialog;

/** A dialog button as MessageDialogFragment shows it: its label. */
public interface ButtonConfig {
    String getLabel();
}
