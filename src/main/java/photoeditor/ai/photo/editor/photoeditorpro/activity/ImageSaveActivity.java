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

    /** SaveCallback opens this page once the editor's canvas is ready: the page saves it (PhotoSaveManager.startSave). */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            unnamed.PhotoSaveManager.getInstance(this).startSave(this, this);
        }
    }

    /** The save's progress (percent) on the page's progress bar. */
    public void updateProgress(int percent) {
        ProgressBar bar = findViewById(R.id.image_save_progress);
        if (bar != null) {
            bar.setProgress(Math.max(0, Math.min(100, percent)));
        }
    }

    /** Where the saved picture was written (set by onSaveResult), null before. */
    public String savedPath;

    /** The folder the picture is saved to (PhotoSaveManager.startSave); on scoped storage the save falls back to MediaStore. */
    public String getOutputPath() {
        return unnamed.AppConstants.STORAGE_ROOT;
    }

    /** The save ended: 0 written, 263 the picture was saved before (nothing new to write), anything else failed. */
    public void onSaveResult(int code, String path) {
        if (code == 0 || code == 263) {
            savedPath = path;
            updateProgress(100);
            return;
        }
        android.widget.Toast.makeText(this, getString(R.string.a30), android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Leaves the result page for the home screen. */
    public void exitSavePage() {
        return2MainActivity();
    }
}
