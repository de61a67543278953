/*
 * Holds a parsed animation: its frame range and rate, layers, fonts, characters, markers and image
 * assets, plus the warnings collected while parsing. getImages rescales the image assets whenever
 * the display density differs from the one they were last scaled for. findFont looks up fonts by
 * name, and toString dumps every layer with a tab indent.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class Composition {
    public final CacheHolder2 warnings = new CacheHolder2();
    public final HashSet warningSet = new HashSet();
    public HashMap characters;
    public PerformanceTracker performanceTracker;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public Rect bounds;
    public ArrayList layers;
    public ArrayList fontList;
    public MarkerMap markers;
    public HashMap fonts;
    public HashMap images;
    public float scale;
    public boolean hasDimensions;
    public int maskCount = 0;

    public final void addWarning(String warning) {
        Logger4.warn(warning);
        this.warningSet.add(warning);
    }

    public final float getDuration() {
        // Gives the duration in milliseconds, truncated by the long cast. For example, frames 0 to
        // 90 at 30 fps give 3000.
        return (long) ((this.endFrame - this.startFrame) / this.frameRate * 1000.0f);
    }

    public final Map getImages() {
        float dpScale = PathUtils.getDisplayDensity();
        // Rescaling runs only when the density has changed since the last call. The scale is then
        // updated, so repeated calls at the same density return the map untouched.
        if (dpScale != this.scale) {
            for (Map.Entry entry : (Set<Map.Entry>) this.images.entrySet()) {
                String id = (String) entry.getKey();
                ImageAsset asset = (ImageAsset) entry.getValue();
                // For example, assets stored at scale 1 on a device of density 2 get a factor of
                // 0.5, so a 300x150 asset becomes 150x75.
                float scaleFactor = this.scale / dpScale;
                int scaledWidth = (int) (asset.width * scaleFactor);
                int scaledHeight = (int) (asset.height * scaleFactor);
                ImageAsset copyAsset = new ImageAsset(scaledWidth, scaledHeight, asset.id, asset.fileName, asset.dirName);
                if (asset.bitmap != null) {
                    // Only assets that already carry a bitmap get a scaled copy. The others keep
                    // just the new dimensions.
                    copyAsset.bitmap = Bitmap.createScaledBitmap(asset.bitmap, scaledWidth, scaledHeight, true);
                }
                // This replaces the value of a key that is already present, which does not change
                // the HashMap's structure, so the running entry iteration stays valid.
                this.images.put(id, copyAsset);
            }
        }
        this.scale = dpScale;
        return this.images;
    }

    public final Font findFont(String name) {
        // Scans the list in order: the first font whose name matches case-insensitively wins, and
        // null means no font matched.
        int count = this.fontList.size();
        for (int i = 0; i < count; i++) {
            Font font = (Font) this.fontList.get(i);
            // A trailing carriage return on the stored name is ignored when matching
            if (!(font.name.equalsIgnoreCase(name) || (font.name.endsWith("\r") && font.name.substring(0, font.name.length() - 1).equalsIgnoreCase(name)))) {
            } else {
                return font;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        Iterator it = this.layers.iterator();
        String str = "\t";
        while (it.hasNext()) {
            sb.append(((Layer) it.next()).describe(str));
        }
        return sb.toString();
    }
}
