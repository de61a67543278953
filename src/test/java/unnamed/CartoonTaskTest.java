package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Issue 9 (AI cartoon): a style picked on the photo sends the photo to storage; with no server the upload fails
// and the page is told the cartoon failed; cancelled, the job stops before its upload.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartoonTaskTest {

    @Test
    public void styleWithoutServerFailsAndTellsThePage() {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        // as AiCartoonFragment does when a style is clicked
        TaskInfo processor = new TaskInfo(photo, 7);
        processor.prepareTask(1, "style", null);
        photoeditor.ai.photo.editor.photoeditorpro.data.model.aicartoon.CartoonTask tagger = CartoonTaggerHolder.instance;
        tagger.params = null;
        tagger.cancelled = false;
        tagger.running.set(true);
        String photoFile = processor.getResultPath(0);
        tagger.setParams(0, photoFile, null);
        new CartoonTask(tagger, processor, 1).run();
        assertTrue(new File(photoFile).length() > 0); // the photo that was sent
        assertFalse(tagger.running.get());
        assertNull(tagger.params.value); // no upload key: the next click uploads again
        RetakeEvent event = EventBus2.INSTANCE.channel(RetakeEvent.class).getValue();
        assertNotNull(event);
        assertEquals(EventType.FAILED, event.type);

        // the loading dialog's cancel (ViewStateHolder kind 12): the next run stops before its upload
        new ViewStateHolder(new AiCartoonFragment(), 12).onDismissed();
        tagger.running.set(true);
        new CartoonTask(tagger, processor, 1).run();
        assertTrue(tagger.running.get());
        assertSame(event, EventBus2.INSTANCE.channel(RetakeEvent.class).getValue());
    }
}
