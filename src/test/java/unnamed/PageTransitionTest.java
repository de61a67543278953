package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

/** An edit page's transitions on the editor (BaseEditFragment2 with the editor's TransitionHelper). */
@RunWith(RobolectricTestRunner.class)
public class PageTransitionTest {

    /**
     * The effects page (page 3) opened and closed as the editor does: while the picture of the photo flies back
     * from the page to the editor's canvas, the canvas is hidden; once it is there the canvas shows again and the
     * picture goes. The editor's view set-up (behind its signature check) makes the helper and measures the canvas
     * rect, which the test's layout leaves empty; the photo layer's picture stands in for the one its hidden
     * colour keeps from being made.
     */
    @Test
    public void theCanvasShowsAgainOnceThePageHasFlownBack() throws Exception {
        EditImageActivity editor = EditorTest.editorWithPhoto();
        TransitionHelper helper = new TransitionHelper(editor.findViewById(R.id.abx), editor.findViewById(R.id.za),
                editor.findViewById(R.id.vl));
        editor.transitionHelper = helper;
        helper.startRect.set(0, 100, 1080, 1300);
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        EditItem page = EditorUtils.currentPage();
        page.cachedBitmap = photo;
        EditorManager.getInstance().selectItem(page);
        try {
            FragmentController host = ToolPageHostTest.open(editor, 3);
            host.dispatchActivityCreated();
            AppStart.settle();

            EffectSelectFragment effects =
                    (EffectSelectFragment) Navigator2.findFragment(editor, EffectSelectFragment.class);
            effects.openPage(EffectSelectFragment.class);
            host.execPendingActions();
            assertEquals(View.INVISIBLE, helper.targetView.getVisibility());
            assertEquals(View.VISIBLE, helper.canvasView.getVisibility());
            AppStart.settle();
            assertEquals(View.VISIBLE, helper.targetView.getVisibility());
            assertEquals(View.GONE, helper.canvasView.getVisibility());
        } finally {
            EditorManager.getInstance().selectItem(null);
        }
    }
}
