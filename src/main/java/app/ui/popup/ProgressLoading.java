/*
 * Loading state that carries a message resource. Value equality and the hash code combine the
 * message id with the cancel flag.
 */
package app.ui.popup;

public final class ProgressLoading implements LoadingState {
  public final int messageRes;
  public final boolean cancelable;

  public ProgressLoading(int messageRes) {
    this.messageRes = messageRes;
    // The only constructor always sets this to false.
    cancelable = false;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ProgressLoading)) {
      return false;
    }
    ProgressLoading other = (ProgressLoading) o;
    if (messageRes != other.messageRes) {
      return false;
    }
    return cancelable == other.cancelable;
  }

  @Override
  public final int hashCode() {
    // Combines the two fields with a multiplier of 31: messageRes 5 with cancelable false gives
    // 5*31 + Boolean.hashCode(false), which is 155 + 1237 = 1392.
    int result = Integer.hashCode(messageRes) * 31;
    return Boolean.hashCode(cancelable) + result;
  }

  @Override
  public final String toString() {
    return "ProgressLoading(messageRes=" + messageRes + ", cancelable=" + cancelable + ")";
  }
}
