package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import photoeditor.ai.photo.editor.photoeditorpro.data.model.facelift.UploadFaceliftTask;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.facelift.UploadFaceliftTask$requestFaceliftProcessing$1;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.magictouch.UploadMagicTouchTask$uploadTask$1;

// Issue 9 (AI facelift, magic touch): each upload is built from the photo and stops at its request (the server
// address is a hidden string); the network failure goes out as the job's failure event.
@RunWith(RobolectricTestRunner.class)
public class AiUploadTaskTest {
    private static final Request REQUEST = new Request.Builder().url("http://localhost/").build();

    private static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.MAGENTA);
        return photo;
    }

    @Test
    public void faceliftFailureIsPosted() {
        try {
            UploadFaceliftTask.INSTANCE.requestFaceliftProcessing(photo(), "face");
            fail();
        } catch (IllegalArgumentException hiddenAddress) {
            // UploadFaceliftTask.params: host and path are hidden strings
        }
        assertEquals("face", UploadFaceliftTask.imageId);
        new UploadFaceliftTask$requestFaceliftProcessing$1().onError(REQUEST, new NetworkException(new IOException()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UploadFaceliftTask.failed); // the polling stops
        ProcessEvent event = EventChannels.INSTANCE.get(ProcessEvent.class).getValue();
        assertEquals(ProcessState.FAILED, event.state);
    }

    @Test
    public void magicTouchFailureIsPosted() {
        UploadMagicTouchTask task = new UploadMagicTouchTask();
        try {
            task.uploadTask(photo(), "touch", null);
            fail();
        } catch (IllegalArgumentException hiddenAddress) {
            // UploadMagicTouchTask.params: host and path are hidden strings
        }
        assertTrue(task.isUploading.get());
        new UploadMagicTouchTask$uploadTask$1(task, "touch", null, UploadMagicTouchTask.params)
                .onError(REQUEST, new NetworkException(new IOException()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EventType.ERROR_NETWORK, EventBus2.INSTANCE.get(RetakeEvent.class).getValue().type);
    }
}
