/*
 * AndroidX FileProvider subclass that adds no behaviour; its static defaultFlags is always zero.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.appdata;

public class FileProvider extends androidx.core.content.FileProvider {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }
}
