package photoeditor.ai.photo.editor.photoeditorpro.data.model.filter;

import android.graphics.PointF;

/**
 * A tone-curve preset of the curve tool's list: its package id and name, whether it is pro, and (for a curve
 * item, itemType 1) the curve points of the RGB, red, green and blue channels.
 */
public class CurvePreset {
    public static final int ITEM_CURVE = 1;

    private String packageId;
    private int itemType;
    public String name;
    public boolean isPro;
    public PointF[] rgb;
    public PointF[] red;
    public PointF[] green;
    public PointF[] blue;

    public CurvePreset(String packageId, int itemType) {
        this.packageId = packageId;
        this.itemType = itemType;
    }

    public String getPackageId() {
        return packageId;
    }

    public int getItemType() {
        return itemType;
    }
}
