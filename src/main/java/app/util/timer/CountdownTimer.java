package app.util.timer;

public final class CountdownTimer {
  // 1 for a countdown started here, 0 for a restored one
  public final int mode;
  public final long durationMillis;
  public long endTimeMillis;

  // Restore state
  public CountdownTimer(long durationMillis, long endTimeMillis, int flags) {
    this.mode = 0;
    this.durationMillis = durationMillis;
    this.endTimeMillis = endTimeMillis;
  }

  // Create new
  public CountdownTimer(long durationMillis) {
    this.mode = 1;
    this.endTimeMillis = System.currentTimeMillis();
    this.durationMillis = durationMillis;
    this.endTimeMillis = System.currentTimeMillis() + this.durationMillis;
  }

  /**
   * For a countdown started here: remaining seconds with milliseconds precision as Double, e.g. 1.24.
   */
  @Override
  public String toString() {
    switch (mode) {
      case 1:
        return String.valueOf(remainingMillis() / 1_000.0);
      default:
        return super.toString();
    }
  }

  public long remainingMillis() {
    long remainingMillis = endTimeMillis - System.currentTimeMillis();
    return (remainingMillis <= 0) ? 0 : remainingMillis;
  }
}
