/*
 * Empty final class with no fields or methods beyond the default constructor.
 */
package app.editor.menu;

public final class UndoMarker {
}
