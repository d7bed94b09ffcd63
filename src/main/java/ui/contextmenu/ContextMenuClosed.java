/*
 * Singleton ContextMenuState for the closed menu: it has no fields, and its text is "Closed".
 */
package ui.contextmenu;

public final class ContextMenuClosed extends ContextMenuState {
    public static final ContextMenuClosed INSTANCE = new ContextMenuClosed();

    public final String toString() {
        return "Closed";
    }
}
