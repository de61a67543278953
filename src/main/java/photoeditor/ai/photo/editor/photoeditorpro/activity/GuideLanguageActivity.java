/*
 * Shows the first-run language list by adding its fragment into the layout, and moves on to
 * NewUserGuideActivity when the next button is tapped. While it is alive, the activity publishes
 * itself in GuideActivityHolder.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.GuideActivityHolder;
import unnamed.Strings;
import unnamed.VeilLoadingFragment;

/**
 * The language step of the first-run guide: the language list with its native ad (VeilLoadingFragment); it
 * continues to the guide.
 */
public class GuideLanguageActivity extends BaseActivity {
    public static final String TAG = Strings.decode("", "");

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuideActivityHolder.currentActivity = this;
        setContentView(R.layout.activity_guide_language);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.guide_language_list, new VeilLoadingFragment())
                    .commit();
        }
        View next = findViewById(R.id.guide_language_next);
        if (next != null) {
            next.setOnClickListener(v -> {
                startActivity(new Intent(this, NewUserGuideActivity.class));
                // Finishing removes this step from the back stack, so pressing back from the guide
                // does not return here.
                finish();
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if the holder still points here, so a newer instance that has already
        // registered keeps its entry.
        if (GuideActivityHolder.currentActivity == this) {
            GuideActivityHolder.currentActivity = null;
        }
    }
}
