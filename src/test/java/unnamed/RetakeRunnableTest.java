package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.retake.RetakeSession;

// Issue 9 (AI retake): a style picked for a face sends the face to storage; with no server the upload fails and
// the page is told the retake failed (FAILED, the type its observer, FragmentEventHandler, reads);
// cancelled, the job stops before its upload.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RetakeRunnableTest {

    @Test
    public void styleWithoutServerFailsAndTellsThePage() {
        Bitmap face = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.YELLOW);
        RetakeRequest state = new RetakeRequest(face, 0, new RectF(10, 10, 110, 110));
        // as RetakeFragment.startRetake does for style 2
        state.pairKey = 2;
        state.pairs.put(2, new ImageEntry(state.cacheDir() + File.separator + "result", "style"));
        RetakeSession processor = RetakeConfigHolder.config;
        processor.cancelled = false;
        processor.retriesLeft = 8;
        processor.running.set(true);
        String key = state.getResultPath(-1);
        RetakeSession.recordTask(key, 0, null, state);
        new RetakeRunnable(processor, state, 1).run();
        assertTrue(new File(key).length() > 0); // the face picture that was sent
        assertFalse(processor.running.get());
        assertEquals(0, state.valueHolder.count);
        assertNull(state.valueHolder.value);
        RetakeEvent event = EventBusProvider.bus.channel(RetakeEvent.class).getValue();
        assertEquals(EventType.FAILED, event.type);

        // the loading dialog's cancel (ViewStateHolder kind 15): the next run stops before its upload
        new ViewStateHolder(new RetakeFragment(), 15).onDismissed();
        processor.running.set(true);
        new RetakeRunnable(processor, state, 1).run();
        assertTrue(processor.running.get());
        assertSame(event, EventBusProvider.bus.channel(RetakeEvent.class).getValue());
    }

    // The page's loading dialog (LoadingDialogFragment.showSafely) made anew while one is shown: only the new one stays.
    @Test
    public void aNewLoadingDialogTakesTheShownOnesPlace() {
        LongPressPreviewTest.Host host = Robolectric.buildActivity(LongPressPreviewTest.Host.class).setup().get();
        LoadingDialogFragment first = new LoadingDialogFragment();
        assertTrue(first.showSafely(host.getSupportFragmentManager()));
        AppStart.settle();
        LoadingDialogFragment second = new LoadingDialogFragment();
        assertTrue(second.showSafely(host.getSupportFragmentManager()));
        AppStart.settle();
        assertFalse(first.isAdded());
        assertTrue(second.isAdded());
    }
}
