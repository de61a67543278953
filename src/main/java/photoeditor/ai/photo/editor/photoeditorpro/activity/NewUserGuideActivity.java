package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.AppPrefs;
import unnamed.AppState;
import unnamed.Strings;

/**
 * The first-run guide shown to new users by the splash screen. It may show the Pro offer (FreeTrialFragment,
 * ProUnlockFragment, SubscriptionFragment), which end the guide through {@link #finishOnboarding}; the guide then
 * opens the home screen.
 */
public class NewUserGuideActivity extends BaseActivity {
    public static final String TAG = Strings.decode("", "");

    public boolean finished;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_guide);
        View start = findViewById(R.id.guide_start);
        if (start != null) {
            start.setOnClickListener(v -> finishOnboarding(false));
        }
    }

    /** Ends the guide (after a purchase or when the offer is closed) and opens the home screen. */
    public void finishOnboarding(boolean purchased) {
        if (finished) return;
        finished = true;
        AppPrefs.markShown(this);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(Strings.decode("", ""), true);
        intent.putExtra(Strings.decode("", ""), purchased);
        AppState.mode = 0;
        startActivity(intent);
        finish();
    }

    public void finishGuide(boolean purchased) {
        finishOnboarding(purchased);
    }

    public void completeGuide(boolean purchased) {
        finishOnboarding(purchased);
    }
}
