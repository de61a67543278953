/*
 * Loading this class loads a native library and sets the GAKit localize projection to AIFoto. A
 * failed load is only logged, so the projection is set either way.
 */
package unnamed;

import com.collage.gakit.GAKit;

public abstract class GAKitInit {

    public static final int STATUS_UNLOADED;

    static {
        STATUS_UNLOADED = 0;
        try {
            System.loadLibrary(Strings.resolve("", ""));
        } catch (UnsatisfiedLinkError e) {
            Logger2.debug(Strings.resolve("", ""), "Failed to load GAKit native library: " + e.getMessage());
        }
        GAKit.setLocalizeProjection(GAKit.GALocalizeProjection.AIFoto);
    }
}
