package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * How one part of a background is painted (GradientItem, read from the background json): type 0 = one colour,
 * 1 = a linear gradient ({@code orientation}, {@code colors}), 2 = a picture ({@code source}: its address).
 */
public final class ColorSpec {
    public int type;
    public Object source;
    public Object orientation;
    public Object colors;

    public static ColorSpec fromJson(JSONObject json) {
        ColorSpec spec = new ColorSpec();
        if (json == null) {
            return spec;
        }
        spec.type = json.optInt(Strings.decode("", ""));
        JSONArray colorArray = json.optJSONArray(Strings.decode("", ""));
        if (colorArray != null && colorArray.length() > 0) {
            int[] values = new int[colorArray.length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = parseColor(colorArray.optString(i));
            }
            spec.colors = values;
        }
        if (spec.type == 1) {
            spec.orientation = orientationOf(json.optInt(Strings.decode("", "")));
        } else if (spec.type == 2) {
            spec.source = json.optString(Strings.decode("", ""));
        }
        return spec;
    }

    private static int parseColor(String value) {
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }

    /** The gradient direction for an angle in degrees (0 = left to right, counter-clockwise in steps of 45). */
    private static GradientDrawable.Orientation orientationOf(int angle) {
        switch (((angle % 360) + 360) % 360 / 45) {
            case 1:
                return GradientDrawable.Orientation.BL_TR;
            case 2:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5:
                return GradientDrawable.Orientation.TR_BL;
            case 6:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
