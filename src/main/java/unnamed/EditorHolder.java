package unnamed;

/**
 * State of the free-collage editor shared by its pages (fit, ratio, border, template pages and the canvas): the
 * background editor of the collage (one object, read under the names imageEditor/editor/settings, and drawn as the
 * renderer), the chosen canvas ratio, and the border options.
 */
public final class EditorHolder {
    private static EditorHolder instance;

    public ImageEditorFragment imageEditor;
    public ImageEditorFragment editor;
    public ImageEditorFragment settings;
    public ImageRenderer renderer;
    /** The canvas ratio (width / height) chosen for the collage. */
    public float ratio = 1.0f;
    /** The canvas keeps the ratio of the original photo. */
    public boolean useOriginalRatio;
    /** The first of the border page's two options is chosen. */
    public boolean firstOptionSelected;
    /** The border colour below replaces the items' own border colour. */
    public boolean borderOverride;
    public int borderColor;

    private EditorHolder() {
    }

    public static synchronized EditorHolder getInstance() {
        if (instance == null) {
            instance = new EditorHolder();
        }
        return instance;
    }

    public static EditorHolder instance() {
        return getInstance();
    }

    public static EditorHolder current() {
        return getInstance();
    }

    /** The collage screen set up its background editor. */
    public void setImageEditor(ImageEditorFragment imageEditor) {
        this.imageEditor = imageEditor;
        this.editor = imageEditor;
        this.settings = imageEditor;
        this.renderer = imageEditor;
    }
}
