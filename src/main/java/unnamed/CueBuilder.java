/*
 * Mutable holder for subtitle cue fields that build() passes, in constructor order, to a new
 * SubtitleCue. Numeric fields start at Integer.MIN_VALUE or -Float.MAX_VALUE as defaults, and the
 * window colour, its flag and the text size are fixed finals.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueBuilder {
  public CharSequence text = null;
  public Bitmap bitmap = null;

  public Layout.Alignment alignment = null;
  public Layout.Alignment multilineAlignment = null;
  public float line = -3.4028235E38F;

  public int lineType = Integer.MIN_VALUE;
  public int lineAnchor = Integer.MIN_VALUE;

  public float position = -3.4028235E38F;
  public int positionAnchor = Integer.MIN_VALUE;

  public int size = Integer.MIN_VALUE;
  public float width = -3.4028235E38F;

  public float verticalType = -3.4028235E38F;

  public float defaultSize;
  public final boolean windowColorSet = false;
  public final int windowColor = -16777216;
  public int textSizeType = Integer.MIN_VALUE;
  public final float textSize = -3.4028235E38F;

  /**
   * Each call reads the fields as they are at that moment, so one builder can produce several
   * cues; the last constructor argument is always 0.
   */
  public SubtitleCue build() {
    return new SubtitleCue(
        text,
        alignment,
        multilineAlignment,
        bitmap,
        line,
        lineType,
        lineAnchor,
        position,
        positionAnchor,
        size,
        width,
            verticalType,
        textSize,
        windowColorSet,
        windowColor,
        textSizeType,
        defaultSize,
        0);
  }
}
