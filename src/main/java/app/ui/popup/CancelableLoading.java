/*
 * Loading state that carries a single cancelable flag. Equality, hash code and text all derive
 * from that flag, so any two instances with the same flag compare equal.
 */
package app.ui.popup;

public final class CancelableLoading implements LoadingState {
  public final boolean cancelable;

  public CancelableLoading(boolean cancelable) {
    this.cancelable = cancelable;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CancelableLoading)) {
      return false;
    }
    CancelableLoading other = (CancelableLoading) o;
    return cancelable == other.cancelable;
  }

  @Override
  public final int hashCode() {
    // This agrees with equals, because equal flags always give equal hash codes.
    return Boolean.hashCode(cancelable);
  }

  @Override
  public final String toString() {
    return "Loading(cancelable=" + cancelable + ")";
  }
}
