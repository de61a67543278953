package unnamed;

import android.content.Intent;

import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;

/**
 * Kind 1: the editor's canvas is ready to be saved; the result page (ImageSaveActivity) saves it and shows it.
 * showAd tells the result page to show an interstitial first.
 */
public final class SaveCallback implements Runnable {
    public final int kind;
    public final EditImageActivity activity;
    public final boolean showAd;

    public SaveCallback(int kind, EditImageActivity activity, boolean showAd) {
        this.kind = kind;
        this.activity = activity;
        this.showAd = showAd;
    }

    @Override
    public void run() {
        if (kind != 1 || activity.isFinishing()) {
            return;
        }
        activity.hideSaveLoading();
        Intent intent = new Intent(activity, ImageSaveActivity.class);
        intent.putExtra(Strings.decode("", ""), showAd);
        activity.startActivity(intent);
    }
}
