/*
 * UnknownErrorPopupContent subclass adding only a shared DEFAULT instance built from two nulls and
 * mask 63.
 */
package app.video;

import app.ui.popup.UnknownErrorPopupContent;

public final class ErrorStateQuota extends UnknownErrorPopupContent {
	public static final ErrorStateQuota DEFAULT = new ErrorStateQuota(null, null, 63);

	public ErrorStateQuota(Integer first, Integer second, int defaultsMask) {
		super(first, second, defaultsMask);
	}
}
