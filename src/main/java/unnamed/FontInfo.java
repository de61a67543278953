package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A text style of the text tool (a preset of the style list, or a font of the font list): its frame picture and
 * the frame's text area, the colours of text, stroke, shadow, layers and background, gradient, sizes and spacing,
 * the font, and how the list shows it (thumbnail, lock state, download entry).
 */
public final class FontInfo implements Parcelable {
    public static final Parcelable.Creator<FontInfo> CREATOR = new ParcelCreator2(15);

    public int id = -1;
    public String key;
    public int type;
    public int viewType;
    public int resId;
    public String imageUrl;
    public ItemEntry2 entry;
    public int lockState;
    public boolean visible;
    public String extension;
    public Rect frameRect;
    public Rect textRect;
    public int frameResId;
    public String frameUrl;
    public float frameScale;
    public boolean tintFrame;
    public int color;
    public String text;
    public String textColor;
    public boolean repeatText;
    public String fontName;
    public int textSize;
    public int minTextSize;
    public int maxTextSize;
    public int style;
    public String fontPath;
    public int gravity;
    public int alignment;
    public String backgroundColor;
    public String fontFamily;
    public String typeface;
    public String category;
    public String previewPath;
    public String localPath;
    public String strokeColor;
    public int strokeLevel;
    public String strokeType;
    public int[] gradientColors;
    public float[] gradientPositions;
    public String shadowType;
    public String effect;
    public String pattern;
    public String texture;
    public ArrayList<String> tags;
    public String label;
    public String language;
    public boolean bold;
    public boolean italic;
    public float ratio = 0.5f;
    public int strokeWidth;
    public String shadowColor;
    public int shadowRadius;
    public int shadowBlur;
    public int shadowDx;
    public int shadowDy;
    public ArrayList<String> keywords;
    public String sourceKey;
    public int lineSpacing;
    public int letterSpacing;
    public int opacity;
    public String outlineStyle;
    public String layerColor;
    public int layerAlpha;
    public List<String> layerGradientColors;
    public List<String> layerColors;
    public List<Integer> layerOffsetsX;
    public List<Integer> layerOffsetsY;

    /** The text a new sticker of this style starts with. */
    public final String getDefaultText() {
        return text;
    }

    /** Share of the frame's width that the text may take. */
    public final float getWidthRatio() {
        return ratio;
    }

    /** File name of the downloaded frame picture: the last part of its URL. */
    public final String getFileName() {
        return frameUrl == null ? null : frameUrl.substring(frameUrl.lastIndexOf('/') + 1);
    }

    /** File name of the downloaded font file. */
    public final String buildFileName() {
        return fontName + extension;
    }

    /** True when the style draws coloured copies of the text (layers) under it. */
    public final boolean hasLayers() {
        return layerColors != null && !layerColors.isEmpty() && layerOffsetsX != null && layerOffsetsY != null
                && layerOffsetsX.size() >= layerColors.size() && layerOffsetsY.size() >= layerColors.size();
    }

    /** The offset that takes the canvas back from the last layer to the text itself. */
    public final PointF getLayerOffset() {
        PointF offset = new PointF();
        if (hasLayers()) {
            for (int i = 0; i < layerColors.size(); i++) {
                offset.x -= layerOffsetsX.get(i);
                offset.y -= layerOffsetsY.get(i);
            }
        }
        return offset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(frameRect, flags);
        dest.writeParcelable(textRect, flags);
        dest.writeInt(color);
        dest.writeString(text);
        dest.writeString(fontName);
        dest.writeInt(textSize);
        dest.writeInt(style);
        dest.writeString(fontPath);
        dest.writeInt(gravity);
        dest.writeInt(alignment);
        dest.writeString(backgroundColor);
        dest.writeString(fontFamily);
        dest.writeString(typeface);
        dest.writeString(category);
        dest.writeString(previewPath);
        dest.writeString(localPath);
        dest.writeString(strokeColor);
        dest.writeString(strokeType);
        dest.writeIntArray(gradientColors);
        dest.writeFloatArray(gradientPositions);
        dest.writeString(shadowType);
        dest.writeString(effect);
        dest.writeString(pattern);
        dest.writeString(texture);
        dest.writeStringList(tags);
        dest.writeString(label);
        dest.writeString(language);
        dest.writeByte((byte) (bold ? 1 : 0));
        dest.writeByte((byte) (italic ? 1 : 0));
        dest.writeFloat(ratio);
        dest.writeInt(strokeWidth);
        dest.writeString(shadowColor);
        dest.writeInt(shadowRadius);
        dest.writeInt(shadowDx);
        dest.writeInt(shadowDy);
        dest.writeStringList(keywords);
        dest.writeString(sourceKey);
        dest.writeInt(lineSpacing);
        dest.writeInt(letterSpacing);
        dest.writeInt(opacity);
    }
}
