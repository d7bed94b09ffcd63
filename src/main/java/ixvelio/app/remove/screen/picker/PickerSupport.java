/*
 * Abstract class with no members, usable only as a base type.
 */
package ixvelio.app.remove.screen.picker;

public abstract class PickerSupport {
}
