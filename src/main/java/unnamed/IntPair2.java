/*
 * An immutable holder that pairs two ints with a DarkModeDetector; it has no behaviour of its own.
 */
package unnamed;

public final class IntPair2 {
  public final int first;
  public final int second;
  public final DarkModeDetector detectDarkMode;

  public IntPair2(int first, int second, DarkModeDetector detectDarkMode) {
    this.first = first;
    this.second = second;
    this.detectDarkMode = detectDarkMode;
  }
}
