/*
 * Declares an empty interface with no methods.
 */
package ixvelio.app.remove.screen.video.picker;

public interface VideoPickerCallbacks {
}
