package app.ui.popup;

import androidx.annotation.Nullable;

public interface ErrorPopupContent extends PopupContentMarker {
  @Nullable Integer getRetryRes();

  @Nullable Integer getIconRes();

  @Nullable Integer getCloseRes();

  @Nullable Integer getTitleRes();

  Integer getBodyRes();
}
