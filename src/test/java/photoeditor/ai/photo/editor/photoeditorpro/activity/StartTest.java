package photoeditor.ai.photo.editor.photoeditorpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.AppPrefs;
import unnamed.ResourceRepository;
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

    /**
     * The start's config asks for both resource lists (DispatchHandler): the cached list is fetched while the other
     * list is being fetched; with no server its download fails and tells the listeners so (state 15, false).
     */
    @Test
    public void theCachedListIsFetchedWhileTheOtherListIs() throws Exception {
        ResourceRepository repository = ResourceRepository.getInstance();
        java.util.List<Integer> failed = new java.util.ArrayList<>();
        repository.addListener((state, ok) -> {
            if (!ok) failed.add(state);
        });
        ResourceRepository.startDownloadR(repository);
        ResourceRepository.startDownloadQ(repository);
        for (int i = 0; i < 100 && !failed.contains(15); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(failed.contains(15));
    }
}
