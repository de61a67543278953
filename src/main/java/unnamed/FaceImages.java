package unnamed;

import java.io.File;

/**
 * The results of one AI style for one face (FaceRefineFragment): the style's four variant images, saved as
 * {@code <name>_0} .. {@code <name>_3} ({@link #variantPath}), the style key and the strength the user set
 * (0..100, 100 at first).
 */
public final class FaceImages {
    public static final int VARIANT_COUNT = 4;

    public final String name;
    public final String style;
    public int intensity = 100;

    public FaceImages(String name, String style) {
        this.name = name;
        this.style = style;
    }

    /** The file of variant {@code index} (0..3). */
    public String variantPath(int index) {
        return name + "_" + index;
    }

    /** True when all four variant files are there. */
    public boolean isComplete() {
        for (int i = 0; i < VARIANT_COUNT; i++) {
            File file = new File(variantPath(i));
            if (!file.isFile() || file.length() <= 0) {
                return false;
            }
        }
        return true;
    }
}
