package unnamed;

import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * A text style preset of the text tool: its name, font (path, loaded typeface), preview image and the box of the
 * text inside the preview, with the labels shown on its cell. Recently used presets are copied with `itemIndex`.
 */
public final class TextStyle {
    public String name;
    /** Font file (asset path or file path) the typeface is loaded from. */
    public String path;
    public String fontName;
    public String downloadUrl;
    public int iconRes;
    public int kind;
    public int type;
    public int styleFlags;
    public int layoutMode;
    public int intensity;
    public int margin;
    public int previewRes;
    public int itemIndex;
    public float alpha = 1.0f;
    public boolean isNew;
    public boolean isPremium;
    public Typeface typeface;
    public Rect sourceRect;
    public Rect cropRect;
    public String titleText;
    public String subtitleText;
    public String summaryText;
    public String thumbnailText;
    public String labelText;
    public String badgeText;
    public String extraA;
    public String extraB;
    public String extraC;
    public String extraD;
    public String extraE;
    public String extraF;
    public String extraG;
    public String extraH;
    public String extraI;
    public String extraJ;
    public String extraK;
    public String extraL;
    public String extraM;
    public String extraN;
    public String extraO;
    public String extraP;
    public String extraQ;
    public String extraR;
    public String extraS;
    public String extraT;
    public String extraU;

    public TextStyle() {
    }

    public TextStyle(String name, String path, String fontName, int iconRes, int kind) {
        this.name = name;
        this.path = path;
        this.fontName = fontName;
        this.iconRes = iconRes;
        this.kind = kind;
    }

    /** File name the downloaded style is stored under. */
    public String getLocalName() {
        String url = downloadUrl;
        if (url == null) {
            return name;
        }
        int slash = url.lastIndexOf('/');
        return slash >= 0 ? url.substring(slash + 1) : url;
    }
}
