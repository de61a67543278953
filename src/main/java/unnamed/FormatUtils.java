package unnamed;

/** Layout arithmetic of the editor. */
public final class FormatUtils {
    private FormatUtils() {
    }

    /**
     * Scale of the editor's content: the screen height less the menus (menuHeight times count) over the
     * screen height, never above 1 and never below 0.5 (landscape screens use the width as well).
     */
    public static float computeScale(int menuHeight, float count, float height, float width) {
        if (height <= 0.0F) {
            return 1.0F;
        }
        float free = height - menuHeight * count;
        float scale = free / height;
        if (width > height) {
            scale = Math.min(scale, height / width);
        }
        return Math.max(0.5F, Math.min(1.0F, scale));
    }

    /** Appends the decoded text and the value (a log line). */
    public static String appendFloat(float value, String a, String b, StringBuilder sb) {
        return StringHelper.appendFloat(value, a, b, sb);
    }

    /** Logs the decoded text followed by the value under the tag. */
    public static void logInt(String a, String b, StringBuilder sb, int value, String tag) {
        Logger2.log(tag, StringHelper.appendInt(a, b, sb, value));
    }
}
