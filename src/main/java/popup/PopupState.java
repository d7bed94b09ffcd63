package popup;

/** A state EditorViewModel's natives hand to its popup flow. */
public interface PopupState {
}
