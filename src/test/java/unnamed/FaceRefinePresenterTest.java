package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import photoeditor.ai.photo.editor.photoeditorpro.R;

// Issue 8 (refine): the refine stroke's view does not construct (RefineEditorView.java:107
// Color.parseColor(hidden)), so this drives the presenter below it as the refine saver (RefineSaver via
// ImageSaver.startSave) reports: a failed save keeps the editor's state unsaved and shows "Something went wrong";
// a written result marks it saved and lets go of the page's view.
@RunWith(RobolectricTestRunner.class)
public class FaceRefinePresenterTest {

    @Test
    public void saverResultReachesTheEditorState() {
        Context context = ApplicationProvider.getApplicationContext();
        FaceRefinePresenter presenter = new FaceRefinePresenter();
        presenter.attachView(new FaceRefineFragment());
        EditorManager.getInstance().resultSaved = false;
        RefineSaver.instance = new RefineSaver(context, 30);

        presenter.onFinished(260, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EditorManager.getInstance().resultSaved);
        assertEquals(context.getString(R.string.a30), ShadowToast.getTextOfLatestToast());

        presenter.onFinished(0, "refined");
        assertTrue(EditorManager.getInstance().resultSaved);
        assertNull(RefineSaver.instance.editorView);
    }
}
