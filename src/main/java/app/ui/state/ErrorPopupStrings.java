/*
 * Singleton ErrorPopupContent for an unknown error. Title and body come from the unknown-error
 * string resources, icon and close resources are null, and the retry slot returns
 * R.string.common_close.
 */
package app.ui.state;

import ixvelio.app.remove.R;

import app.ui.popup.ErrorPopupContent;

public final class ErrorPopupStrings implements ErrorPopupContent {
    public static final ErrorPopupStrings INSTANCE = new ErrorPopupStrings();
    @Override public final Integer getTitleRes() { return R.string.popup_error_unknown_title; }
    @Override public final Integer getBodyRes() { return R.string.popup_error_unknown_body; }
    @Override public final Integer getIconRes() { return null; }
    @Override public final Integer getCloseRes() { return null; }
    @Override public final Integer getRetryRes() { return R.string.common_close; }
}
