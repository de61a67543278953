package photoeditor.ai.photo.editor.photoeditorpro.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** First run: splash, the guide, its start button, home; the guide is stored as done, so a second run goes home. */
    @Test
    public void firstRunThroughGuideThenStraightHome() throws Exception {
        Activity guide = AppStart.launch(5);
        assertTrue(guide instanceof NewUserGuideActivity);
        assertFalse(AppPrefs.isFlagEnabled(guide));

        guide.findViewById(R.id.guide_start).performClick();
        Activity home = AppStart.next(5);
        assertTrue(home instanceof MainActivity);
        assertTrue(guide.isDestroyed());
        assertTrue(AppPrefs.isFlagEnabled(home));

        home.finish();
        assertTrue(AppStart.launch(5) instanceof MainActivity);
    }
}
