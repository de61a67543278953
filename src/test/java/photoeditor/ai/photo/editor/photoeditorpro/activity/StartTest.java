package photoeditor.ai.photo.editor.photoeditorpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.AppPrefs;
import unnamed.StartupPrefs;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * First run: splash, the guide, its start button, home, whose menu opens a feature on the gallery; the guide is
     * stored as done, so a second run goes straight home.
     */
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
        // Home hands the install referrer that the Application read (StartupPrefs) to its setup (CompositeHandler.onTick).
        MainActivity main = (MainActivity) home;
        assertEquals(StartupPrefs.savedCode, main.resultCode);
        assertEquals(StartupPrefs.savedFirst, main.resultValue);
        assertEquals(StartupPrefs.savedSecond, main.resultExtra);

        // A tap on a feature of the home menu opens it on the gallery (permissions granted).
        Shadows.shadowOf(home.getApplication()).grantPermissions("");
        RecyclerView menu = home.findViewById(R.id.main_menu);
        menu.getChildAt(0).findViewById(R.id.ads).performClick();
        Intent gallery = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());

        home.finish();
        assertTrue(AppStart.launch(5) instanceof MainActivity);
    }
}
