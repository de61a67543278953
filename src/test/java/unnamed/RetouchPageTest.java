package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.blemish.AcneView;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.acnejni.BlemishProcessor;

/** The retouch page's blemish engine (BlemishProcessor) when the system loader can't find its library; the blemish page's undo. */
@RunWith(RobolectricTestRunner.class)
public class RetouchPageTest {

    /** Puts a real library with no functions (the JDK's syslookup) in the app's native folder, under the hidden name. */
    static void libraryInTheAppsFolder() throws Exception {
        File dir = Files.createTempDirectory("lib").toFile();
        Files.copy(Paths.get(System.getProperty("java.home"), "lib", System.mapLibraryName("syslookup")),
                new File(dir, System.mapLibraryName("")).toPath());
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = dir.getPath();
    }

    @Test
    public void theWrappersLoadTheLibraryFromTheAppsFolder() throws Exception {
        libraryInTheAppsFolder();
        UnsatisfiedLinkError error = assertThrows(UnsatisfiedLinkError.class, () -> BlemishProcessor.releaseHandle(1L));
        // loaded, then the call is made again: this library has no release of its own
        assertTrue(error.getMessage(), error.getMessage().contains("release"));
    }

    /**
     * The blemish page after one step: a tap on the undo button (hu) that reaches the page's own handler steps back.
     * The page's view stops at its signature check, so its views are given as its set-up gives them.
     */
    @Test
    public void theUndoButtonStepsTheBlemishPageBack() throws Exception {
        EditImageActivity editor = EditorTest.editorWithPhoto();
        FragmentController host = HomeEntryRoutingTest.attachFragmentHost(editor);
        host.dispatchCreate();
        Navigator2.showFragment(editor, BlemishFragment.class, new Bundle(), R.id.ee, true);
        host.execPendingActions();
        BlemishFragment page = (BlemishFragment) Navigator2.findFragment(editor, BlemishFragment.class);
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        page.session = new BlemishSession(editor, photo);
        page.session.history.setBitmap(photo);
        page.acneView = new AcneView(editor, null);
        page.touchOverlay = editor.findViewById(R.id.fc);
        page.redoButton = editor.findViewById(R.id.hu);
        page.undoButton = editor.findViewById(R.id.gw);
        page.controlsEnabled = true;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // past an earlier test's click (ClickGuard)

        page.onClick(editor.findViewById(R.id.hu));
        assertFalse(page.session.history.canUndo());
        assertTrue(page.session.history.canRedo());
    }
}
