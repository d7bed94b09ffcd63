/*
 * Declares an empty final class with no fields or methods.
 */
package ixvelio.app.remove.screen.video.picker;

public final class VideoPickerConstants
{
}
