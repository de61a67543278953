/*
 * Tracks a stream of timestamps. The second sample fixes a base interval, and each later interval
 * within one million units of it is summed into numer and denom. Larger intervals mark a slot in a
 * 15-entry ring instead.
 */
package unnamed;

import java.util.Arrays;

public final class PulseTracker {
  private static final int WINDOW_SIZE = 15;
  private static final long JITTER_THRESHOLD = 1_000_000L;

  public final boolean[] outliers = new boolean[WINDOW_SIZE];
  public long first;
  public long count;
  public int outlierCount;
  public long base;
  public long last;
  public long numer;
  public long denom;

  public PulseTracker() {}

  public final boolean isStable() {
    // Stable once more than 15 samples have arrived and no ring slot is marked as an outlier.
    return count > WINDOW_SIZE && outlierCount == 0;
  }

  public final void addSample(long ts) {
    if (count == 0L) {
      first = ts;
    } else {
      if (count == 1L) {
        base = ts - first;
        numer = base;
        denom = 1L;
      } else {
        long delta = ts - last;
        // The slot cycles with the sample count, e.g. count 16 gives slot 1, so a later normal
        // interval clears the mark left 15 samples earlier.
        int slot = (int) (count % WINDOW_SIZE);
        boolean isOutlier = Math.abs(delta - base) > JITTER_THRESHOLD;
        if (!isOutlier) {
          denom++;
          numer += delta;
          if (outliers[slot]) {
            outliers[slot] = false;
            outlierCount--;
          }
        } else {
          if (!outliers[slot]) {
            outliers[slot] = true;
            outlierCount++;
          }
        }
      }
    }
    count++;
    last = ts;
  }

  public final void reset() {
    // first, base and last need no clearing, since the next two samples overwrite them.
    count = 0L;
    denom = 0L;
    numer = 0L;
    outlierCount = 0;
    Arrays.fill(outliers, false);
  }
}
