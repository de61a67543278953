package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.InflateException;
import android.view.LayoutInflater;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

/**
 * The editor's cutout page (CutoutBgFragment, the editor's pages 13 and 24). Its view (CutoutBgEditorView,
 * layout gu) parses a hidden colour in its constructor (CutoutBgEditorView.java:187) and the photo it cuts is the
 * editor's photo layer, which can't be made either (PhotoMaskView's hidden colour); so the page is opened as the
 * editor opens it, and its auto cutout (AutoCutoutTask, what checkLicenseAndLoad starts) runs on the test's photo.
 */
@RunWith(RobolectricTestRunner.class)
public class CutoutPageTest {

    @Test
    public void autoCutoutWithoutItsModelKeepsAnEmptyMask() throws Exception {
        EditImageActivity editor = EditorTest.editor(new Intent());
        ToolPageHostTest.open(editor, 13);
        CutoutBgFragment page = (CutoutBgFragment) Navigator2.findFragment(editor, CutoutBgFragment.class);
        assertNotNull(page);
        assertTrue(page.isAdded());
        InflateException stop = assertThrows(InflateException.class,
                () -> LayoutInflater.from(editor).inflate(R.layout.gu, null));
        Throwable root = stop;
        while (root.getCause() != null) {
            root = root.getCause();
        }
        assertTrue(root instanceof StringIndexOutOfBoundsException); // Color.parseColor("")
        assertTrue(Arrays.stream(root.getStackTrace()).anyMatch(f -> f.getMethodName().equals("parseColor")));

        Bitmap photo = BitmapFactory.decodeFile(EditorTest.photo().getPath());
        Bitmap mask = (Bitmap) new AutoCutoutTask(page, photo).doInBackground(new Void[0]);
        // the matting model's file is named by a hidden string (MattingHelper), so no subject is found
        assertEquals(400, mask.getWidth());
        assertEquals(200, mask.getHeight());
        assertEquals(Bitmap.Config.ALPHA_8, mask.getConfig());
        assertEquals(0, Color.alpha(mask.getPixel(100, 100)));
        assertEquals(editor.getString(R.string.w7), ShadowToast.getTextOfLatestToast());
    }
}
