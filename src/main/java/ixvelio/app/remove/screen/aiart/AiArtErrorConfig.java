/*
 * Shared, stateless popup content for an unknown error: generic title and body strings, the common
 * close string as the retry label, and null for both the icon and close resources.
 */
package ixvelio.app.remove.screen.aiart;

import app.ui.popup.ErrorPopupContent;

import ixvelio.app.remove.R;

public final class AiArtErrorConfig implements ErrorPopupContent {
    public static final AiArtErrorConfig INSTANCE = new AiArtErrorConfig();

    @Override
    public final Integer getRetryRes() {
        return R.string.common_close;
    }

    @Override
    public final Integer getIconRes() {
        return null;
    }

    @Override
    public final Integer getCloseRes() {
        return null;
    }

    @Override
    public final Integer getTitleRes() {
        return R.string.popup_error_unknown_title;
    }

    @Override
    public final Integer getBodyRes() {
        return R.string.popup_error_unknown_body;
    }
}
