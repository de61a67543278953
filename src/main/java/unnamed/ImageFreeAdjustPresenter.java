package unnamed;

import android.content.SharedPreferences;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;

/**
 * Presenter of the free-collage border page (ImageFreeAdjustFragment). The border of every photo layer
 * (StickerLayer2) has a colour (-20: no border), a width (first seek bar) and a shadow (second seek bar, shown
 * from Android 9 on). Width and shadow are kept in the preferences the layers read when they are made; a colour
 * chosen from the list is kept there too, while a colour picked from the canvas only overrides it for this
 * collage (EditorHolder.borderOverride / borderColor).
 */
public class ImageFreeAdjustPresenter extends ImageFreeBaseFragment {
    public static final String TAG = Strings.decode("", "");

    public ImageFreeAdjustPresenter(ImageFreeActivity activity) {
        super(activity);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    public void applyColor(int color, boolean picked) {
        EditorHolder holder = EditorHolder.getInstance();
        holder.borderOverride = picked;
        holder.borderColor = color;
        if (!picked) {
            SharedPreferences.Editor editor = AppPrefs.getPreferences(context).edit();
            editor.putInt(Strings.decode("", ""), color);
            editor.apply();
        }
        int width = AppPrefs.getPreferences(context).getInt(Strings.decode("", ""), 0);
        for (Object item : EditorManager.getInstance().layers) {
            if (item instanceof StickerLayer2) {
                StickerLayer2 layer = (StickerLayer2) item;
                layer.borderColor = color;
                layer.borderWidth = color == -20 ? 0 : width;
                layer.borderPaint.setColor(color);
                layer.borderPaint.setStrokeWidth(layer.borderWidth * layer.baseSize);
            }
        }
        refreshCollage();
    }

    /** Border width of the photos. */
    public void setPrimaryValue(int width) {
        SharedPreferences.Editor editor = AppPrefs.getPreferences(context).edit();
        editor.putInt(Strings.decode("", ""), width);
        editor.apply();
        for (Object item : EditorManager.getInstance().layers) {
            if (item instanceof StickerLayer2) {
                StickerLayer2 layer = (StickerLayer2) item;
                layer.borderWidth = layer.borderColor == -20 ? 0 : width;
                layer.borderPaint.setStrokeWidth(layer.borderWidth * layer.baseSize);
            }
        }
        refreshCollage();
    }

    /** Shadow size of the photos' border. */
    public void setSecondaryValue(int shadow) {
        SharedPreferences.Editor editor = AppPrefs.getPreferences(context).edit();
        editor.putInt(Strings.decode("", ""), shadow);
        editor.apply();
        for (Object item : EditorManager.getInstance().layers) {
            if (item instanceof StickerLayer2) {
                ((StickerLayer2) item).shadowWidth = shadow;
            }
        }
        refreshCollage();
    }

    private void refreshCollage() {
        EditorManager.getInstance().modified = true;
        if (activity != null) {
            activity.refreshViews();
        }
    }
}
