/*
 * Parses a subtitle "Format:" line into the column index of each field it knows, plus the total
 * column count. Columns whose names it does not know are counted but not recorded.
 */
package unnamed;

import android.text.TextUtils;

public final class SubtitleEventFormat {
    public final int layer;
    public final int start;
    public final int end;
    public final int style;
    public final int text;
    public final int fieldCount;

    public SubtitleEventFormat(int layer2, int start2, int end2, int style2, int text2, int fieldCount2) {
        this.layer = layer2;
        this.start = start2;
        this.end = end2;
        this.style = style2;
        this.text = text2;
        this.fieldCount = fieldCount2;
    }

    public static SubtitleEventFormat parseFormat(String formatLine) {
        Matrices.checkArgument(formatLine.startsWith("Format:"));
        String[] split = TextUtils.split(formatLine.substring("Format:".length()), ",");
        int layer2 = -1;
        int start2 = -1;
        int end2 = -1;
        int style2 = -1;
        int text2 = -1;
        for (int j = 0; j < split.length; j++) {
            // Each name is trimmed and normalized before matching; a repeated name keeps its last
            // index.
            String normalize = TextNormalizer.normalize(split[j].trim());
            switch (normalize) {
                case "end":
                    end2 = j;
                    break;
                case "text":
                    text2 = j;
                    break;
                case "layer":
                    layer2 = j;
                    break;
                case "start":
                    start2 = j;
                    break;
                case "style":
                    style2 = j;
                    break;
                default:
                    break;
            }
        }
        // Start, end and text are required, and a missing one gives null; layer and style stay -1
        // if absent. "Format: start, end, text" gives start 0, end 1, text 2 and fieldCount 3.
        if (start2 == -1 || end2 == -1 || text2 == -1) {
            return null;
        }
        return new SubtitleEventFormat(layer2, start2, end2, style2, text2, split.length);
    }
}
