package photoeditor.ai.photo.editor.photoeditorpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.R;
import unnamed.AppPrefs;
import unnamed.ExternalFilesFragment;
import unnamed.FileEntry;
import unnamed.HostActivity;
import unnamed.Navigator2;

/**
 * Issue 11, save folder: FileExplorerActivity.onCreate halts on the signature check, so its storage browser
 * (ExternalFilesFragment, opened by the explorer's button into R.id.pa) runs in a plain host with the explorer's
 * layout; the choice goes to the explorer's returnSelectedPath (what the browser's row click calls) on an explorer
 * that is attached but never created.
 */
@RunWith(RobolectricTestRunner.class)
public class FileExplorerTest {

    @Test
    public void browsingIntoAFolderAndChoosingItMakesItTheSaveFolder() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File trips = new File(root, "Trips");
        assertTrue(new File(trips, "Old").mkdirs());
        new File(root, ".cache").mkdirs();
        touch(new File(trips, "beach.jpg"));
        touch(new File(root, "cover.png"));
        touch(new File(root, "notes.txt"));

        // Settings open the explorer once the storage permission (request 2) is granted.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppStart.settle();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        settings.onRequestPermissionsResult(2, new String[]{""}, new int[]{0});
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                Shadows.shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(FileExplorerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);

        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.setContentView(R.layout.a5);
        Navigator2.navigate(host, ExternalFilesFragment.class, null, R.id.pa, true);
        AppStart.settle();
        ExternalFilesFragment browser = (ExternalFilesFragment) Navigator2.findFragment(host, ExternalFilesFragment.class);
        // folders first, then media files; hidden entries and other files are left out
        assertEquals(Arrays.asList("Trips", "cover.png"), await(browser, root));

        RecyclerView rows = browser.getView().findViewById(R.id.a4h);
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Arrays.asList("Old", "beach.jpg"), await(browser, trips));
        assertEquals(trips.getPath(), browser.toolbar.getSubtitle().toString());

        FileEntry photo = (FileEntry) browser.files.get(1);
        FileExplorerActivity explorer = Robolectric.buildActivity(FileExplorerActivity.class).get();
        explorer.returnSelectedPath(photo.path);
        assertTrue(explorer.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(explorer).getResultCode());
        assertEquals(photo.path, Shadows.shadowOf(explorer).getResultIntent().getStringExtra(""));

        // The save code reads the stored folder where storage is not scoped (below SDK 29).
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            assertEquals(trips.getPath(), AppPrefs.getSaveDirectory(host));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // and the browser opens again in the chosen folder
        Navigator2.removeFragment(host, ExternalFilesFragment.class);
        AppStart.settle();
        Navigator2.navigate(host, ExternalFilesFragment.class, null, R.id.pa, true);
        AppStart.settle();
        browser = (ExternalFilesFragment) Navigator2.findFragment(host, ExternalFilesFragment.class);
        assertEquals(Arrays.asList("Old", "beach.jpg"), await(browser, trips));
    }

    private static void touch(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
    }

    /** Runs the looper until the browser's background listing of folder has arrived; returns the entry names. */
    private static List<String> await(ExternalFilesFragment browser, File folder) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            AppStart.settle();
            if (browser.files != null && folder.getPath().equals(browser.storagePath) && browser.refreshLayout != null && !browser.refreshLayout.isRefreshing()) {
                List<String> names = new ArrayList<>();
                for (Object entry : browser.files) {
                    names.add(((FileEntry) entry).name);
                }
                return names;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no listing of " + folder);
    }
}
