/*
 * Fixed error-popup content for a timeout: a server-outage icon, a timeout title and body, and a
 * single button label.
 */
package app.ui.popup;

import androidx.annotation.Nullable;

import ixvelio.app.remove.R;

public final class TimeoutPopupContent implements ErrorPopupContent {
  public final Integer iconRes;
  public final Integer titleRes;
  public final Integer bodyRes;
  public final Integer retryRes;
  public final Integer closeRes;

  public TimeoutPopupContent() {
    this.iconRes = R.drawable.ic_server_outage;
    this.titleRes = R.string.popup_error_timeout_title;
    this.bodyRes = R.string.popup_error_timeout_body;
    // The retry slot gets the got-it text instead of a retry text.
    this.retryRes = R.string.common_got_it;
    // Because this is null, getCloseRes returns null here, whereas the no-connection content sets
    // a close label.
    this.closeRes = null;
  }

  @Override
  public final @Nullable Integer getRetryRes() {
    return retryRes;
  }

  @Override
  public final @Nullable Integer getIconRes() {
    return iconRes;
  }

  @Override
  public final @Nullable Integer getCloseRes() {
    return closeRes;
  }

  @Override
  public final @Nullable Integer getTitleRes() {
    return titleRes;
  }

  @Override
  public final Integer getBodyRes() {
    return bodyRes;
  }
}
