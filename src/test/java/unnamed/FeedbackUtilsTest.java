/*
 * Drives FeedbackUtils under Robolectric and reads the results back through ShadowToast, the
 * returned strings and a null copy. The toast checks depend on AppHolder being set first, and each
 * duration check reads only the latest toast. The uri checks need no setup beyond the
 * application's cache directory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.widget.Toast;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Issue 11 (feedback): messages show long for kind 1 or 2 s and more, none for empty text; a file path becomes a file uri once.
@RunWith(RobolectricTestRunner.class)
public class FeedbackUtilsTest {

    @Test
    public void messageLengthFollowsItsKind() {
        // Placed in AppHolder before any showToast call, since those calls take no context of
        // their own.
        AppHolder.instance.application = RuntimeEnvironment.getApplication();
        FeedbackUtils.showToast(1, "saved");
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        FeedbackUtils.showToast(0, "saved");
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        FeedbackUtils.showToast(2000, "saved");
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        FeedbackUtils.showToast(1, "");
        // Four calls, three toasts: the empty text adds none, so the count stays at 3.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void pathsAndUris() {
        assertEquals("file:///sdcard/a.jpg", FeedbackUtils.withFileScheme("/sdcard/a.jpg"));
        assertEquals("content://media/1", FeedbackUtils.withFileScheme("content://media/1"));
        // Points into the cache directory at a file never written, so the copy has nothing to
        // read.
        Uri missing = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.jpg"));
        assertNull(FeedbackUtils.copyUriToTempFile(RuntimeEnvironment.getApplication(), missing));
    }
}
