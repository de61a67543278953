package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/** View binding of the result page (ImageSaveActivity, layout activity_image_save): the save's progress (status),
 * the saved picture with its loading sign, and the cover over the picture while it is saved. */
public final class SaveActivityBinding implements ViewBinding {
    public final View root;
    public final ProgressBar statusView;
    public final ProgressBar loadingView;
    public final ImageView resultImage;
    public final View overlayView;
    /** The page's share, enabled again when a save's result code arrives (DispatchTask4 kind 28). */
    public final View actionButton;

    public SaveActivityBinding(View root) {
        this.root = root;
        this.statusView = root.findViewById(R.id.image_save_progress);
        this.loadingView = root.findViewById(R.id.image_save_loading);
        this.resultImage = root.findViewById(R.id.image_save_result);
        this.overlayView = root.findViewById(R.id.image_save_overlay);
        this.actionButton = root.findViewById(R.id.image_save_share);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
