package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

import java.io.File;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.appdata.FileProvider;

import unnamed.AppPrefs;
import unnamed.AppState;
import unnamed.ClickActionHandler;
import unnamed.DispatchRunnable4;
import unnamed.FeedbackUtils;
import unnamed.GlideRequestListenerAdapter;
import unnamed.LocaleHelper;
import unnamed.SaveActivityBinding;
import unnamed.Strings;
import unnamed.ViewUtils;

/**
 * The result page after a save: it saves, then shows the saved picture; its buttons share it, rate the app, open the
 * settings and go home. Leaving it with nothing on its back stack goes home (BaseAppActivity.onBackPressed).
 */
public class ImageSaveActivity extends BaseAppActivity {
    public static final String TAG = Strings.decode("", "");

    /** The page's views (GlideRequestListenerAdapter and DispatchRunnable4 kind 13 read them). */
    public SaveActivityBinding binding;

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.saveActivity = this;
        binding = new SaveActivityBinding(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        findViewById(R.id.image_save_home).setOnClickListener(v -> exitSavePage());
        findViewById(R.id.image_save_share).setOnClickListener(v -> share());
        findViewById(R.id.image_save_rate).setOnClickListener(v -> rate());
        findViewById(R.id.image_save_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        if (savedInstanceState == null) {
            unnamed.PhotoSaveManager.getInstance(this).startSave(this, this);
        } else if (savedInstanceState.getString("savedPath") != null) {
            onSaveResult(263, savedInstanceState.getString("savedPath"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("savedPath", savedPath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AppState.saveActivity == this) {
            AppState.saveActivity = null;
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
            if (code == 0) {
                AppPrefs.incrementWeeklySaveCount(this);
            }
            savedPath = path;
            updateProgress(100);
            // the save's progress goes and with it the cover (kind 13); the picture shows once loaded
            // (GlideRequestListenerAdapter's default kind)
            ViewUtils.setVisible(binding.statusView, false);
            binding.root.post(new DispatchRunnable4(this, 13));
            Glide.with(this).load(path).listener(new GlideRequestListenerAdapter(this, 4)).into(binding.resultImage);
            return;
        }
        android.widget.Toast.makeText(this, getString(R.string.a30), android.widget.Toast.LENGTH_SHORT).show();
    }

    /** A dialog with one button (the page's share and rate dialogs). */
    private Dialog buttonDialog(int textId) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.image_save_dialog);
        ((Button) dialog.findViewById(R.id.image_save_dialog_button)).setText(textId);
        return dialog;
    }

    /** Shares the saved picture: an image to the app the user picks (ClickActionHandler kind 1, request 12). */
    public void share() {
        if (savedPath == null) {
            return;
        }
        Uri uri = LocaleHelper.isContentUri(savedPath) ? Uri.parse(savedPath)
                : FileProvider.getUriForFile(this, getPackageName() + FeedbackUtils.AUTHORITY_SUFFIX, new File(savedPath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        Dialog dialog = buttonDialog(R.string.image_save_share);
        dialog.findViewById(R.id.image_save_dialog_button).setOnClickListener(new ClickActionHandler(intent, this, dialog));
        dialog.show();
    }

    /** Rates the app: its page in the store (ClickActionHandler kind 0). */
    public void rate() {
        Dialog dialog = buttonDialog(R.string.ps);
        dialog.findViewById(R.id.image_save_dialog_button).setOnClickListener(new ClickActionHandler(dialog, this, getPackageName(), 0));
        dialog.show();
    }

    /** Leaves the result page for the home screen. */
    public void exitSavePage() {
        return2MainActivity();
    }
}
