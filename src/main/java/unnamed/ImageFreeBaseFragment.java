/*
 * Base for editing presenters tied to an ImageFreeActivity. The constructor snapshots the current
 * layer editor and the editor settings from their singletons, and only config may be replaced
 * later.
 */
package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;

public abstract class ImageFreeBaseFragment extends ImageEditPresenter {
    public MultiLayerEditor config;
    public final ImageFreeActivity activity;
    public final ImageEditorFragment settings;

    static {
        Strings.lookup("", "");
    }

    public ImageFreeBaseFragment(ImageFreeActivity activity) {
        this.activity = activity;
        this.config = EditorManager.getInstance().getLayerEditor();
        this.settings = EditorHolder.getInstance().settings;
    }
}
