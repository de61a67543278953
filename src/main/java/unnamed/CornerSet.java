/*
 * Holds the four corners of a shape, plus a shared fixed zero-size corner constant.
 */
package unnamed;

public final class CornerSet {
  public static final FixedCornerSize ZERO_SIZE = new FixedCornerSize(0.0F);
  public final Corner topLeft;
  public final Corner topRight;
  public final Corner bottomRight;
  public final Corner bottomLeft;

  /**
   * Arguments run top-left, bottom-left, top-right, bottom-right, not clockwise; callers must keep
   * this order.
   */
  public CornerSet(Corner topLeft, Corner bottomLeft, Corner topRight, Corner bottomRight) {
    this.topLeft = topLeft;
    this.topRight = topRight;
    this.bottomRight = bottomRight;
    this.bottomLeft = bottomLeft;
  }
}
