/*
 * Empty abstract base type with no fields or methods of its own.
 */
package app.editor.action;

public abstract class EditorStateBase {
}
