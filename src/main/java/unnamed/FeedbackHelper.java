package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.activity.FeedbackActivity;

/** The feedback page's answer to its permission tip: ask for the storage permission, or, refused for good, open its settings. */
public final class FeedbackHelper {
    private FeedbackHelper() {
    }

    public static void handle(FeedbackActivity activity) {
        if (activity.permanentlyDenied) {
            MediaHelper.openStorageSettings(activity);
        } else {
            PermissionUtils.requestPermissions(activity);
        }
    }
}
