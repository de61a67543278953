package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;


import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.impression.ImpressionLoader;

// Issue 9 (AI impression): a style picked for a face sends the face's picture to storage; with no server the upload
// fails and the job ends with the error event its page observes.
@RunWith(RobolectricTestRunner.class)
public class ImpressionFaceTest {

    @Test
    public void styleWithoutServerEndsInAnErrorEvent() {
        Bitmap face = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.YELLOW);
        ImpressionTask state = new ImpressionTask(face);
        // as ImpressionFragment.selectFace does for style 1
        state.index = 1;
        state.items.put(1, new ImageItem(state.cacheDir() + File.separator + "result", "style"));
        ImpressionLoader processor = ImpressionHolder.impression;
        processor.stopped = false;
        processor.remainingRetries = 8;
        processor.running.set(true);
        String facePath = state.getResultPath(-1);
        ImpressionLoader.recordImpression(facePath, 0, null, state);
        new ProcessRunnable(processor, state, 1).run();
        assertTrue(new File(facePath).length() > 0); // the face's picture that was sent
        assertFalse(processor.running.get());
        assertNull(state.valueHolder.value); // no upload key: the next pick uploads again
        ResultEvent event = AppEventBus.INSTANCE.forClass(ResultEvent.class).getValue();
        assertEquals(EventType.ERROR, event.type);
    }

    /**
     * The page's first-use help (ImpressionFragment.showImpressionHelp, checked): with no featured entry to show (no
     * server), every entry is empty, and the help page closes.
     */
    @Test
    public void theCheckedHelpPageClosesWhenItHasNothingToShow() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putBoolean("", true);
        ResultFragment help = new ResultFragment();
        help.setArguments(args);
        Navigator2.navigate(host.getSupportFragmentManager(), help, ResultFragment.class, android.R.id.content, true, true);
        AppStart.settle();
        assertTrue(ResourceRepository.getInstance().getFeaturedList().isEmpty());
        assertNull(Navigator2.findFragment(host, ResultFragment.class));
    }
}
