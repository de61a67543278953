/*
 * Task failure listener that, on any failure, sets the shared state's failureFlag back to false so
 * the flag does not stay raised after an error.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class FailureFlagResetListener implements OnFailureListener {
    public final JsonEncoderWriter state;
    public final FailureCallback callback;

    public FailureFlagResetListener(JsonEncoderWriter jsonEncoderWriter, FailureCallback failureCallback) {
        this.state = jsonEncoderWriter;
        this.callback = failureCallback;
    }

    @Override
    public final void onFailure(Exception exc) {
        if (this.callback != null) {
            AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
        }
        // Runs whether or not a callback was supplied.
        this.state.failureFlag = false;
    }
}
