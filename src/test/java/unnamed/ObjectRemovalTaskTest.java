package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import photoeditor.ai.photo.editor.photoeditorpro.R;

// Issue 9 (object removal): the removal job of the remove button (DispatchTask3 kind 6) runs without the native
// removal library: the photo stays as it was, the page is told it failed and shows its failure message.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObjectRemovalTaskTest {

    @Test
    public void removalWithoutItsLibraryLeavesThePhotoAndShowsTheFailure() {
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Bitmap mask = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.WHITE);
        HistoryRecord history = new HistoryRecord(photo);
        RemovalEditorFragment page = new RemovalEditorFragment();
        page.setProcessing(true);
        new DispatchTask3(history, mask, page, null, 6).run(); // what the remove button hands to IoScheduler
        assertFalse(page.getProcessing());
        assertSame(photo, history.getBitmap()); // no removal step was added
        EventLoad done = EventBus2.bus.get(EventLoad.class).getValue();
        assertFalse(done.loaded);
        new DialogHandle(page, 0).invoke(done); // the page's observer of EventLoad
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals(context.getString(R.string.a30), ShadowToast.getTextOfLatestToast());
    }
}
