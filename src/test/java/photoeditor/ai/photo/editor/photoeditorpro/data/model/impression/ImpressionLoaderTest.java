/*
 * Tests of how ImpressionLoader reports through the ResultEvent bus of AppEventBus.
 * loadImageWithRetry with no retries left posts an ERROR. cancel posts an ERROR and clears
 * running, but only when a job was running. The bus value is shared static state, so each test
 * sets it to null first.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.impression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppEventBus;
import unnamed.EventBus;
import unnamed.EventType;
import unnamed.ImageItem;
import unnamed.ImpressionTask;
import unnamed.ResultEvent;

// Issue 9 (AI impression): polling gives up with an error when the retries run out; cancel ends a running job once.
@RunWith(RobolectricTestRunner.class)
public class ImpressionLoaderTest {

    private static EventBus<ResultEvent> events() {
        return AppEventBus.INSTANCE.forClass(ResultEvent.class);
    }

    @Test
    public void noRetriesLeftReportsErrorWithoutRequest() {
        events().setValue(null);
        ImpressionTask task = new ImpressionTask();
        ImageItem item = new ImageItem();
        item.imagePath = "/photo.jpg";
        task.items.put(0, item);
        ImpressionLoader loader = new ImpressionLoader();
        // With the retry count already at zero, the call posts its ERROR without making a request.
        loader.remainingRetries = 0;
        loader.loadImageWithRetry("key", "photo", task, null);
        assertEquals(EventType.ERROR, events().getValue().type);
    }

    @Test
    public void cancelEndsRunningJobOnly() {
        events().setValue(null);
        ImpressionLoader loader = new ImpressionLoader();
        // A loader that is not running: cancel must post nothing, which is why the bus value stays
        // null.
        loader.running = new AtomicBoolean(false);
        loader.cancel();
        assertNull(events().getValue());

        // Once marked as running, the same cancel flips the flag back and posts an ERROR.
        loader.running.set(true);
        loader.cancel();
        assertFalse(loader.running.get());
        assertEquals(EventType.ERROR, events().getValue().type);
    }
}
