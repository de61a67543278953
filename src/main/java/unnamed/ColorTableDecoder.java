package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

public final class ColorTableDecoder {
    public boolean hasPalette;
    public boolean hasColors;
    public int[] palette;
    public int evenLinesOffset;
    public int oddLinesOffset;
    public Rect boundingBox;
    public final int[] colors = new int[4];
    public int startOffset = -1;
    public int endOffset = -1;

    /**
     * An index outside the array reads entry 0 instead; an empty array still throws.
     */
    public static int colorAt(int index, int[] values) {
        if (index < 0 || index >= values.length)
            index = 0;
        return values[index];
    }

    // Expands a 4-bit alpha to 8 bits and puts it in the top byte
    public static int withAlpha(int color, int alpha) {
        // For example, alpha 15 gives 15 * 17 = 255 and alpha 8 gives 136.
        return (color & 0xffffff) | ((alpha * 17) << 24);
    }

    public final void decodeField(BitReader bitReader, boolean evenLines, Rect rect, int[] pixels) {
        int colorIndex;
        int runLength;
        int width = rect.width();
        int height = rect.height();
        int line = evenLines ? 0 : 1;
        int x = 0;
        int position = line * width;
        while (true) {
            int limit = 1;
            int value = 0;
            while (true) {
                // A code is 1 to 4 nibbles long: the limit grows 1, 4, 16, 64, 256 and reading
                // stops once the value reaches it. For example, nibble 5 stops at once with colour
                // 1 and run 1, while nibbles 0,0,0,2 give value 2 with run 0, which means fill to
                // the end of the line.
                if (value >= limit || limit > 64) {
                    colorIndex = value & 3;
                    runLength = value < 4 ? width : value >> 2;
                    break;
                } else if (bitReader.bitsLeft() < 4) {
                    // Fewer than 4 bits left ends the field, even partway through a line.
                    runLength = 0;
                    colorIndex = -1;
                    break;
                } else {
                    value = bitReader.readBits(4) | (value << 4);
                    limit <<= 2;
                }
            }
            if (colorIndex < 0) {
                return;
            }
            // Runs are clipped at the right edge, so a long run cannot spill onto the next line.
            int min = Math.min(runLength, width - x);
            if (min > 0) {
                int end = position + min;
                Arrays.fill(pixels, position, end, this.colors[colorIndex]);
                x += min;
                position = end;
            }
            if (x >= width) {
                // Steps by two lines because the other field fills the lines in between.
                line += 2;
                if (line >= height) {
                    return;
                }
                position = line * width;
                bitReader.align();
                x = 0;
            }
        }
    }
}
