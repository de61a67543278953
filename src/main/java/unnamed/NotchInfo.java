/*
 * Describes a display notch and round-trips it through JSON. fromJson reads a hasNotch flag and a
 * list of rectangles, toString writes the same keys back, and getMaxNotchHeight reduces the
 * rectangles to the tallest height.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NotchInfo {
    public List<Rect> notchRects;
    public boolean hasNotch;

    /**
     * Returns null for null input or malformed JSON. Entries of notchRects that are not objects
     * are skipped, and missing coordinates default to 0 through optInt.
     */
    public static NotchInfo fromJson(String str) {
        if (str == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(str);
            NotchInfo notchInfo = new NotchInfo();
            notchInfo.hasNotch = json.optBoolean("hasNotch");
            JSONArray optJSONArray = json.optJSONArray("notchRects");
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject json2 = optJSONArray.optJSONObject(i);
                    if (json2 != null) {
                        // The list is created lazily, so it stays null when there are no valid
                        // entries, and null must be read as no notches.
                        if (notchInfo.notchRects == null) {
                            notchInfo.notchRects = new ArrayList();
                        }
                        notchInfo.notchRects.add(new Rect(json2.optInt("left"), json2.optInt("top"), json2.optInt("right"), json2.optInt("bottom")));
                    }
                }
            }
            return notchInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Example: rectangles 30 and 80 high give 80. A null or empty list gives 0, and because the
     * running maximum starts at 0, a negative height never yields less than 0.
     */
    public final int getMaxNotchHeight() {
        int i = 0;
        if (this.notchRects == null) {
            return 0;
        }
        Iterator<Rect> it = this.notchRects.iterator();
        while (true) {
            int i2 = i;
            if (it.hasNext()) {
                Rect rect = it.next();
                i = Math.max(i2, rect.height());
            } else { return i2; }
        }
    }

    @Override
    public final String toString() {
        try {
            JSONArray jSONArray = new JSONArray();
            // Any exception while building the JSON, including one from a null notchRects, makes
            // the method return Object's default string instead.
            for (Rect rect : this.notchRects) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("left", rect.left);
                jSONObject.put("top", rect.top);
                jSONObject.put("right", rect.right);
                jSONObject.put("bottom", rect.bottom);
                jSONArray.put(jSONObject);
            }
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("hasNotch", this.hasNotch);
            jSONObject2.put("notchRects", jSONArray);
            return jSONObject2.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return super.toString();
        }
    }
}
