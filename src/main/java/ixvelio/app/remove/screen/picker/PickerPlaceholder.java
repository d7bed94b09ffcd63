/*
 * Empty final class with no members; it carries no state or behavior.
 */
package ixvelio.app.remove.screen.picker;

public final class PickerPlaceholder {
}
