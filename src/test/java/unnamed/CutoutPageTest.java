package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.segmentation.ImgCoreJni;

/**
 * The editor's cutout page (CutoutBgFragment, the editor's pages 13 and 24). Its view (CutoutBgEditorView,
 * layout gu) parses a hidden colour in its constructor (CutoutBgEditorView.java:187) and the photo it cuts is the
 * editor's photo layer, which can't be made either (PhotoMaskView's hidden colour); so the page is opened as the
 * editor opens it, and its auto cutout (AutoCutoutTask, what checkLicenseAndLoad starts) runs on the test's photo.
 */
@RunWith(RobolectricTestRunner.class)
public class CutoutPageTest {

    @Test
    public void autoCutoutWithoutItsModelGivesNoMask() throws Exception {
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
        assertNull(mask);
        assertEquals(editor.getString(R.string.w7), ShadowToast.getTextOfLatestToast());
    }

    /** The cutout's token (ImgCoreJni) when the system loader can't find its library: the fallback loads it. */
    @Test
    public void theTokenLoadsItsLibraryFromTheAppsFolder() throws Exception {
        RetouchPageTest.libraryInTheAppsFolder();
        assertThrows(UnsatisfiedLinkError.class, () -> ImgCoreJni.encodeParams("x")); // it has no token function
        assertTrue(ImgCoreJni.loaded);
    }

    /** The page's colour row (ItemAdapter mode 2) and a background thumbnail row (PhotoEditorAdapter) bind in a list. */
    @Test
    public void backgroundRowsBindTheirItems() throws Exception {
        EditImageActivity editor = EditorTest.editor(new Intent());
        ToolPageHostTest.open(editor, 13);
        CutoutBgFragment page = (CutoutBgFragment) Navigator2.findFragment(editor, CutoutBgFragment.class);
        RecyclerView colors = laidOut(editor, page.getColorAdapter());
        View swatch = colors.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ug);
        assertEquals(0xFFF44336, ((ColorDrawable) swatch.getBackground()).getColor());

        ListItem thumb = new ListItem(); // a disabled background without a subtitle: its image shows in td
        ArrayList<ListItem> thumbs = new ArrayList<>(Arrays.asList(thumb));
        RecyclerView list = laidOut(editor, new PhotoEditorAdapter(editor, thumbs));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.td).getVisibility());
    }

    private static RecyclerView laidOut(EditImageActivity editor, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(editor);
        list.setLayoutManager(new LinearLayoutManager(editor, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        return list;
    }
}
