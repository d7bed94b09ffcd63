/*
 * Error-popup content for unknown failures with a fixed icon. A bit mask decides each text: when
 * its bit is clear, the body and the retry text fall back to the caller's values, while the title
 * and the close text become null.
 */
package app.ui.popup;

import androidx.annotation.Nullable;

import ixvelio.app.remove.R;

public class UnknownErrorPopupContent implements ErrorPopupContent {
  public final Integer iconRes;
  public final Integer titleRes;
  public final Integer bodyRes;
  public final Integer retryRes;
  public final Integer closeRes;

  /** The plain unknown-error popup: its title, body, retry and close texts. */
  public UnknownErrorPopupContent() {
    // 0x3c sets all four bits (4 | 8 | 0x10 | 0x20), so built-in texts replace both null
    // arguments.
    this(null, null, 0x3c);
  }

  // Set bits in defaultsMask select the built-in title (4), body (8), retry (0x10) and close (0x20) texts
  public UnknownErrorPopupContent(@Nullable Integer bodyRes,
                                  @Nullable Integer retryRes,
                                  int defaultsMask) {
    this.iconRes = R.drawable.ic_connectivity_error;
    this.titleRes = (defaultsMask & 4) != 0 ? Integer.valueOf(R.string.popup_error_unknown_title) : null;
    // For example, mask 0x10 with body X gives a null title, body X, the common retry text and a
    // null close text.
    this.bodyRes = (defaultsMask & 8) != 0 ? Integer.valueOf(R.string.popup_error_unknown_body) : bodyRes;
    this.retryRes = (defaultsMask & 0x10) != 0 ? Integer.valueOf(R.string.common_retry) : retryRes;
    this.closeRes = (defaultsMask & 0x20) != 0 ? Integer.valueOf(R.string.common_close) : null;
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
