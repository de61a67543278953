package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.LoadingEnhancerAnimationView;

// Issue 9 (AI enhance): an effect picked on the enhance page runs ImageEnhanceTask; with no storage service it fails
// and the presenter's handler (MessageHandler type 3) takes the failure as the page's failed state.
@RunWith(RobolectricTestRunner.class)
public class EnhancePresenterTest {

    @Test
    public void pickedEffectFailsAndThePresenterTakesIt() throws InterruptedException {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        EffectFragment page = new EffectFragment();
        EffectPresenter presenter = new EffectPresenter();
        page.presenter = presenter;
        presenter.view = page;
        // what the effect list's click (EnhanceItemClickListener) asks for an effect with no cached result
        presenter.reprocessBitmap(photo, EffectFragment.getEffectTypeName(1));
        ImageEnhanceTask task = presenter.task;
        long deadline = System.nanoTime() + 30_000_000_000L; // the task runs on TaskExecutor's pool
        while (!task.messageSent && System.nanoTime() < deadline) {
            Thread.sleep(20L);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.messageSent);
        assertTrue(task.cancelled); // a failed enhance ends its session
        assertTrue(presenter.failed);
        assertEquals(Integer.valueOf(0), presenter.lastSize); // no server error code: the page's error dialog
        assertFalse(presenter.processing.get());
    }

    /** The enhance loading view (LoadingEnhancerAnimationView) draws the result it is handed, at the photo's size. */
    @Test
    public void theLoadingViewShowsTheResultItIsHanded() {
        LoadingEnhancerAnimationView view = new LoadingEnhancerAnimationView(RuntimeEnvironment.getApplication(), null);
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        view.loadBitmap(photo);
        Bitmap result = Bitmap.createBitmap(150, 100, Bitmap.Config.ARGB_8888);
        result.eraseColor(Color.BLUE);
        view.setResultBitmap(result);
        assertEquals(300, view.bitmapCopy.getWidth());
        assertEquals(Color.BLUE, view.bitmapCopy.getPixel(150, 100));
    }
}
