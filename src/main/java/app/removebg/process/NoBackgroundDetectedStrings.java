/*
 * Shared, stateless popup content for the no-background-detected error. It supplies title and body
 * texts, continue-editing as the retry action, trying another photo as the close action, and no
 * icon.
 */
package app.removebg.process;

import ixvelio.app.remove.R;

import app.ui.popup.ErrorPopupContent;

public final class NoBackgroundDetectedStrings implements ErrorPopupContent {

    public static final NoBackgroundDetectedStrings INSTANCE = new NoBackgroundDetectedStrings();

    @Override
    public final Integer getRetryRes() {
        return Integer.valueOf(R.string.common_continue_edit);
    }

    @Override
    public final Integer getIconRes() {
        return null;
    }

    @Override
    public final Integer getCloseRes() {
        return Integer.valueOf(R.string.common_try_another_photo);
    }

    @Override
    public final Integer getTitleRes() {
        return Integer.valueOf(R.string.no_background_detected_title);
    }

    @Override
    public final Integer getBodyRes() {
        return Integer.valueOf(R.string.no_background_detected_body);
    }
}
