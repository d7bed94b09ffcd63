/*
 * UnknownErrorPopupContent subclass that adds only one shared DEFAULT instance, built from two
 * nulls and mask 63.
 */
package app.video;

import app.ui.popup.UnknownErrorPopupContent;

public final class ErrorStateServer extends UnknownErrorPopupContent {
	public static final ErrorStateServer DEFAULT = new ErrorStateServer(null, null, 63);

	public ErrorStateServer(Integer first, Integer second, int defaultsMask) {
		super(first, second, defaultsMask);
	}
}
