package unnamed;

import android.app.Activity;
import android.content.Context;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;

/** Leaves the editing screen after the user confirmed the exit dialog. */
public final class ExitHelper {
    public final Context context;

    public ExitHelper(Context context) {
        this.context = context;
    }

    public void exitImageFree(ImageFreeActivity activity) {
        activity.closePage();
    }

    public void exit(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }
}
