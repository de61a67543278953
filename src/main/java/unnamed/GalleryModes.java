package unnamed;

// The gallery's display modes are bit flags (DisplayFlags): 1 single pick, 2 multi pick, 4 counted, 8 replace.
public final class GalleryModes {
    static final int ALL_FLAGS = 1 | 2 | 4 | 8;

    private GalleryModes() {
    }

    public static boolean isValid(int mode) {
        return mode > 0 && (mode & ~ALL_FLAGS) == 0;
    }
}
