/*
 * Declares an empty marker interface that carries no methods or state.
 */
package ixvelio.app.remove.screen.video.picker;

public interface VideoPickerMarker
{
	// Marker interface — no methods.
}
