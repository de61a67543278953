package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.widget.ProgressBar;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.Strings;

/**
 * The result page after a save (share, rate, go home). Leaving it with nothing on its back stack goes home
 * (BaseAppActivity.onBackPressed).
 */
public class ImageSaveActivity extends BaseAppActivity {
    public static final String TAG = Strings.decode("", "");

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_save;
    }

    /** The save's progress (percent) on the page's progress bar. */
    public void updateProgress(int percent) {
        ProgressBar bar = findViewById(R.id.image_save_progress);
        if (bar != null) {
            bar.setProgress(Math.max(0, Math.min(100, percent)));
        }
    }

    /** Leaves the result page for the home screen. */
    public void exitSavePage() {
        return2MainActivity();
    }
}
