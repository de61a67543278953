package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.collage.gakit.GASingleImageScene;

/**
 * Saves the effect page's result (EffectSelectFragment): the photo as its effect scene draws it. {@link #with} gives
 * the one saver, made on first use; the page sets {@link #scene} before the save starts.
 */
public final class EffectImageSaver extends ImageSaver {
    public static final String TAG = Strings.decode("", "");
    public static EffectImageSaver instance;
    public GASingleImageScene scene;

    public EffectImageSaver(Context context, int targetSize) {
        super(context, targetSize);
    }

    public static synchronized EffectImageSaver with(Context context) {
        if (instance == null) {
            instance = new EffectImageSaver(context, 14);
        } else {
            ImageSaver.maxSize = 14;
        }
        return instance;
    }

    @Override
    public String getOutputPath() {
        return TAG;
    }

    @Override
    public int writeBitmap(Bitmap bitmap, int targetSize) {
        synchronized (EffectImageSaver.class) {
            if (isTaskCancelled()) {
                return 0;
            }
            GASingleImageScene scene = this.scene;
            if (scene == null) {
                return 262;
            }
            try {
                return scene.renderToBitmap(bitmap);
            } finally {
                this.scene = null;
            }
        }
    }
}
