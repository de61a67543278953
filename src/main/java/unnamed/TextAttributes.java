/*
 * Reads text styling attributes from XML into public fields. ATTR_MAP translates each index of
 * Styleables.TEXT_ATTRIBUTES into a local case constant, and loadAttributes walks only the
 * attributes actually present and stores each one in its field. copyFrom copies hasValues, anchor,
 * the font name, style and weight, alpha and round from another instance, and leaves every other
 * field unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class TextAttributes {

	private static final int ALPHA = 1;
	private static final int FONTSTYLE = 2;
	private static final int FONTNAME = 3;
	private static final int FONTWEIGHT = 4;
	private static final int ANCHOR = 5;
	private static final int MOTIONTARGET = 6;
	private static final int ROUND = 7;
	private static final int FONTFAMILY = 8;
	private static final int TEXTFILTER = 9;
	private static final int IMAGESRC = 10;
	
	
	/**
	 * The key is the attribute's index in the styleable array and the value is a case constant. A
	 * missing index reads as 0, which matches no case, so that attribute is ignored.
	 */
	public static final SparseIntArray ATTR_MAP = new SparseIntArray();
	
    static {
        ATTR_MAP.append(3, ALPHA);
        ATTR_MAP.append(5, FONTSTYLE);
        ATTR_MAP.append(9, FONTNAME);
        ATTR_MAP.append(2, FONTWEIGHT);
        ATTR_MAP.append(1, ANCHOR);
        ATTR_MAP.append(0, MOTIONTARGET);
        ATTR_MAP.append(4, ROUND);
        ATTR_MAP.append(8, FONTFAMILY);
        ATTR_MAP.append(7, TEXTFILTER);
        ATTR_MAP.append(6, IMAGESRC);
    }

    public boolean hasValues = false;
    public String fontName;
    public float alpha;
    public int anchor;
    public int anchorTarget;
    public int fontStyle;
    public int fontWeight;
    public float round;
	public float letterSpacing;
	public int fontFamilyIndex;
	
	public String textValue;
    public int resourceState;
    public int resourceId;
   
    public TextAttributes() {
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array
                = context.obtainStyledAttributes(attrs, Styleables.TEXT_ATTRIBUTES);
        // Set as soon as loading starts, so it is true even when the XML sets none of these
        // attributes.
        hasValues = true;
        // getIndexCount counts only the attributes explicitly present, so fields for absent
        // attributes keep their current values.
        int N = array.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = array.getIndex(i);
            switch (ATTR_MAP.get(attr)) {
                case ANCHOR:
                    anchor = AttributeUtils.lookupId(array, attr, anchor);
                    break;
                case ALPHA:
                    alpha = array.getFloat(attr, alpha);
                    break;
                case FONTSTYLE:
                    fontStyle = array.getInt(attr, fontStyle);
                    break;
                case FONTWEIGHT:
                    // Unlike the other cases, fontWeight falls back to 0 rather than to its
                    // previous value.
                    fontWeight = array.getInt(attr, 0);
                    break;
                case MOTIONTARGET:
                    anchorTarget = array.getInteger(attr, anchorTarget);
                    break;
                case FONTNAME:
                	
                	TypedValue tv = array.peekValue(attr);
                    // A string value becomes the font name directly. Any other value is read as an
                    // integer and used as an index into XD.d.
                    if (tv.type == TypedValue.TYPE_STRING) {
                        fontName = array.getString(attr);
                    } else {
                    	fontName = XD.d[array.getInteger(attr, 0)];
                    }
                    break;
                case FONTFAMILY:
                    fontFamilyIndex = array.getInteger(attr, fontFamilyIndex);
                    break;
                case TEXTFILTER:
                	letterSpacing = array.getFloat(attr, letterSpacing);
                	break;
                case ROUND:
                    round = array.getFloat(attr, round);
                    break;
                    
                case IMAGESRC:
                	// A reference stores its resource id and sets resourceState to -2 when the id
                	// is valid. A string containing "/" after its first character, such as
                	// "res/a.png", is resolved to an id and also gives -2. A string starting with
                	// "/" or containing none gives -1. Any other type is stored as an integer in
                	// resourceState, with resourceId as the default.
                	int TIntValue = array.peekValue(attr).type;
					if (TIntValue == TypedValue.TYPE_REFERENCE) {
                        resourceId = array.getResourceId(attr, -1);
                        if (resourceId != -1) {
                        	resourceState = -2;
                        }
                    } else if (TIntValue == TypedValue.TYPE_STRING) {
                        textValue = array.getString(attr);
                        if (textValue.indexOf("/") > 0) {
                        	resourceId = array.getResourceId(attr, -1);
                        	resourceState = -2;
                        } else {
                        	resourceState = -1;
                        }
                    } else {
                    		resourceState = array.getInteger(attr, resourceId);
                    }
                break;
            }
        }
        // The TypedArray is recycled after the loop and must not be read afterwards.
        array.recycle();
    }

    public final void copyFrom(TextAttributes other) {
        hasValues = other.hasValues;
        anchor = other.anchor;
        fontName = other.fontName;
        fontStyle = other.fontStyle;
        fontWeight = other.fontWeight;
        alpha = other.alpha;
        round = other.round;
    }

}
