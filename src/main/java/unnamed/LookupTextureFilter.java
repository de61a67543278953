package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

/**
 * The colour look-up table of the photo's filter (the edit renderer's first step): the photo's colours are mapped
 * through a 512x512 LUT picture (ImageEditState.filterName: a file path, or an asset path). Without a picture it
 * draws the photo as it is. {@link #setMaxZoom} is the filter's strength in percent (100: full).
 */
public class LookupTextureFilter extends GPUImageLookupFilter {
    static final String ASSET_PREFIX = "file:///android_asset/";

    public LookupTextureFilter() {
        super(0.0f);
    }

    /** A look-up filter for the LUT picture at path (null or unreadable: a filter that changes nothing). */
    public static LookupTextureFilter create(String path) {
        LookupTextureFilter filter = new LookupTextureFilter();
        Bitmap lut = TextUtils.isEmpty(path) ? null : decode(path);
        if (lut != null) {
            filter.setBitmap(lut);
            filter.setIntensity(1.0f);
        }
        return filter;
    }

    static Bitmap decode(String path) {
        if (path.startsWith(ASSET_PREFIX)) {
            try (InputStream in = AppContext.get().getAssets().open(path.substring(ASSET_PREFIX.length()))) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }
        return BitmapFactory.decodeFile(path);
    }

    /** Compiles the shaders once (on the GL thread). */
    public void init() {
        ifNeedInit();
    }

    /** The strength of the look-up, in percent of the full look (0..100). */
    public void setMaxZoom(float percent) {
        if (getBitmap() == null) {
            setIntensity(0.0f);
            return;
        }
        setIntensity(Math.max(0.0f, Math.min(1.0f, percent / 100.0f)));
    }
}
