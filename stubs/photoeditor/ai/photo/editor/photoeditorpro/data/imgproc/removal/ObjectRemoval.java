// Stand-in for ObjectRemoval, the app's bridge to its native object-removal (inpainting) library (JNI library not available).
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.removal;

import android.graphics.Bitmap;

/**
 * Stand-in for the native object-removal library (its JNI library is not available). Without it nothing can be
 * removed: remove gives -1 (not run), and the removal screen shows its failure message.
 */
public final class ObjectRemoval {
    private ObjectRemoval() {
    }

    /** Fills the masked area of source into result; 0 on success. Needs the native library. */
    public static int remove(Bitmap source, Bitmap result, Bitmap mask) {
        return -1;
    }
}
