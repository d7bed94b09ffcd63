package ui.contextmenu;

/** Status of a context menu: ContextMenuClosed or ContextMenuOpen. Written from its subclasses. */
public abstract class ContextMenuState {
}
