/*
 * Sends the photos picked in the gallery on to the next step. openEditor wraps a single item in a
 * list and openEditorForList checks its list, and both then call open. open either returns the
 * list to the calling activity as its result or starts an editor with the list, the mode and the
 * face flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;

// What every gallery presenter does with the picked photos: hand them back to the screen that asked for them
// (the gallery was opened for a result), or open the editor of the chosen feature (mode) with them.
public abstract class BaseGalleryPresenter extends Presenter {

    /**
     * A null item returns false before the activity is touched; otherwise the activity's own
     * launch intent goes along, so its extras reach the editor.
     */
    public static boolean openEditor(Activity activity, GalleryItem item, int mode, boolean faceDetected) {
        if (item == null) {
            return false;
        }
        ArrayList<GalleryItem> list = new ArrayList<>();
        list.add(item);
        Intent intent = activity != null ? activity.getIntent() : null;
        return open(activity, list, mode, intent, faceDetected);
    }

    public static boolean openEditorForList(Activity activity, ArrayList<GalleryItem> list, int mode, Intent launchIntent,
                                            boolean faceDetected) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        return open(activity, list, mode, launchIntent, faceDetected);
    }

    static boolean open(Activity activity, ArrayList<GalleryItem> list, int mode, Intent launchIntent, boolean faceDetected) {
        // A null or finishing activity makes the call return false, with no result set and no
        // screen started.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        try {
            // A non-null calling activity means the gallery was started for a result: the mode and
            // the list go back as RESULT_OK, and the gallery finishes instead of opening an
            // editor.
            if (activity.getCallingActivity() != null) {
                Intent result = new Intent();
                result.putExtra(Strings.decode("", ""), mode);
                result.putParcelableArrayListExtra(Strings.decode("", ""), list);
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
                return true;
            }
            // the collage feature (mode 16) has its own editor
            Intent intent = new Intent(activity, mode == 16 ? ImageFreeActivity.class : EditImageActivity.class);
            // The launch extras are copied first, so the mode, face flag and list put afterwards
            // replace any extras with the same names.
            if (launchIntent != null && launchIntent.getExtras() != null) {
                intent.putExtras(launchIntent.getExtras());
            }
            intent.putExtra(Strings.decode("", ""), mode);
            intent.putExtra(Strings.decode("", ""), faceDetected);
            intent.putParcelableArrayListExtra(Strings.decode("", ""), list);
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
