package buttons;

/**
 * Base of the remove-background editor's one-off action values (ExportImageAction,
 * GenerateEditBgBitmapAction): singletons told apart by their class.
 */
public abstract class ButtonHelpers {
}
