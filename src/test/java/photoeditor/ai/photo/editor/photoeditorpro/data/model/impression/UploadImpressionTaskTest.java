/*
 * Tests of UploadImpressionTask$1, the callback that turns the upload answer into a ResultEvent on
 * the shared bus. Status 107 posts a NOTICE and clears the loader's running flag. 114 and 500 post
 * an ERROR carrying that code. A body that isn't JSON gives an ERROR with an empty code. A
 * NetworkException gives 10001, and any other failure an empty code. Each call overwrites the bus
 * value, so every check reads the latest event right after its call.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.impression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppEventBus;
import unnamed.EventType;
import unnamed.ImageItem;
import unnamed.ImpressionTask;
import unnamed.NetworkException;
import unnamed.ResultEvent;

// Issue 9 (AI impression): the upload answer becomes the screen's event: notice 107, error codes, network error 10001.
@RunWith(RobolectricTestRunner.class)
public class UploadImpressionTaskTest {

    private static ResultEvent lastEvent() {
        return AppEventBus.INSTANCE.forClass(ResultEvent.class).getValue();
    }

    /**
     * Builds a new callback over a one-item task for each call. The loader is passed in, so its
     * running flag can be checked afterwards.
     */
    private static UploadImpressionTask$1 upload(ImpressionLoader loader) {
        ImpressionTask task = new ImpressionTask();
        ImageItem item = new ImageItem();
        item.imagePath = "/photo.jpg";
        task.items.put(0, item);
        return new UploadImpressionTask$1(loader, "photo", task, null);
    }

    /**
     * A hand-built 200 response with a JSON content type. The URL is never contacted, and only the
     * body changes between calls.
     */
    private static Response answer(String body) {
        return new Response.Builder().request(new Request.Builder().url("http://localhost/upload").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
    }

    private static void assertEvent(EventType type, String code) {
        assertEquals(type, lastEvent().type);
        assertEquals(code, lastEvent().code);
    }

    @Test
    public void serverStatusBecomesNoticeOrError() {
        ImpressionLoader loader = new ImpressionLoader();
        // Running starts as true so the test can show that the 107 answer ends the job.
        loader.running = new AtomicBoolean(true);
        // The JSON key is the code's string constant, which the Strings stand-in gives back empty.
        upload(loader).onResponse(answer("{\"\":\"107\"}"), 0L);
        assertFalse(loader.running.get());
        assertEvent(EventType.NOTICE, "107");
        // Both 114 and 500 are passed through as the event's code, so the status isn't narrowed to
        // a fixed set.
        upload(loader).onResponse(answer("{\"\":\"114\"}"), 0L);
        assertEvent(EventType.ERROR, "114");
        upload(loader).onResponse(answer("{\"\":\"500\"}"), 0L);
        assertEvent(EventType.ERROR, "500");
        // Unparsable JSON still produces an ERROR, with an empty code.
        upload(loader).onResponse(answer("not json"), 0L);
        assertEvent(EventType.ERROR, "");
    }

    @Test
    public void networkFailureIsToldApartFromOtherErrors() {
        ImpressionLoader loader = new ImpressionLoader();
        // The network failure type alone decides the 10001 code. The IllegalStateException below
        // gets an empty code instead.
        upload(loader).onError(null, new NetworkException(new IOException("offline")));
        assertEvent(EventType.ERROR, "10001");
        upload(loader).onError(null, new IllegalStateException());
        assertEvent(EventType.ERROR, "");
    }
}
