package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentController;
import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

/**
 * A tool page on its whole lifecycle inside the editor: the editor is the pages' LimitHost, so with a photo loaded
 * the page is on a ready host (BaseEditFragment2.isActivityReady) and sets itself up on the editor's views.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolPageHostTest {

    /**
     * The filter page (the editor's page 2) opened as the editor opens it: its view hides the editor's top bar,
     * names itself in the tool bar's title and wires the pro prompt's action button, then stops where it asks for
     * a system service by a hidden name (FilterEditFragment.onViewCreated).
     */
    @Test
    public void theFilterPageSetsUpOnTheEditor() throws Exception {
        EditImageActivity editor = EditorTest.editorWithPhoto();
        FragmentController host = open(editor, 2);
        NullPointerException stop = assertThrows(NullPointerException.class, host::dispatchActivityCreated);
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(f -> f.getClassName().equals(FilterEditFragment.class.getName())
                && f.getMethodName().equals("onViewCreated")));

        assertEquals(View.GONE, editor.findViewById(R.id.abq).getVisibility());
        assertEquals(editor.getString(R.string.kv), ((TextView) editor.findViewById(R.id.acr)).getText().toString());
        assertTrue(editor.findViewById(R.id.action_button).hasOnClickListeners());
    }

    /**
     * The effects page (page 3) lays itself out on the editor: its frame's ratio comes from the preview size that
     * updateLayout has just computed (EffectSelectFragment.getScale), and the fitted frame bounds the editor's snap
     * guides. As the test's editor has no enter transition (TransitionHelper), the page then leaves
     * (EffectSelectFragment.onViewCreated: not an edit-image host).
     */
    @Test
    public void theEffectsPageLaysOutOnThePreviewSize() throws Exception {
        EditImageActivity editor = EditorTest.editorWithPhoto();
        FragmentController host = open(editor, 3);
        host.dispatchActivityCreated();
        host.execPendingActions();

        assertFalse(SnapController.getInstance(editor).viewBounds.isEmpty());
        assertTrue(editor.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** The editor opens its page as after a tool tap; the page's view comes with the activity-created step, left to the test. */
    static FragmentController open(EditImageActivity editor, int page) throws Exception {
        FragmentController host = HomeEntryRoutingTest.attachFragmentHost(editor);
        editor.setPendingTag("");
        editor.setEntryPage(page);
        editor.setActivityResumed(true);
        editor.openPendingFeature();
        host.dispatchCreate();
        host.execPendingActions();
        return host;
    }

    /** The text page (page 4) hides the editor's compare button as its view is made and goes on to its set-up. */
    @Test
    public void theTextPageHidesTheCompareButton() throws Exception {
        EditImageActivity editor = EditorTest.editorWithPhoto();
        editor.findViewById(R.id.fd).setVisibility(View.VISIBLE);
        // the editor's view set-up makes its transition helper before its signature check, which tests stay behind
        editor.transitionHelper = new TransitionHelper(editor.findViewById(R.id.abx), editor.findViewById(R.id.za),
                editor.findViewById(R.id.vl));
        open(editor, 4).dispatchActivityCreated();
        assertEquals(View.GONE, editor.findViewById(R.id.fd).getVisibility());
    }

    /** A page asks for the editor's progress view (setProgressVisible(true)): the editor's loading view shows. */
    @Test
    public void aPageShowsTheEditorsProgressView() throws Exception {
        EditImageActivity editor = EditorTest.editorWithPhoto();
        open(editor, 2);
        BaseEditFragment2<?, ?> page = (BaseEditFragment2<?, ?>) Navigator2.findFragment(editor, FilterEditFragment.class);
        editor.setEditViewGroup(editor.findViewById(R.id.mo)); // as EditImageActivity.onCreate sets it (the test's editor skips it)
        page.setProgressVisible(true);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.editor_loading).getVisibility());
    }
}
