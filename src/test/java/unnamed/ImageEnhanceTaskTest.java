package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

// Issue 9 (AI enhance): with no server the task builds the upload of the photo, fails, and tells its page so.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEnhanceTaskTest {

    private static Handler recorder(ArrayList<Message> got) {
        return new Handler(Looper.getMainLooper(), m -> got.add(Message.obtain(m)));
    }

    @Test
    public void enhanceWithoutServerReportsFailureAndCancelStopsIt() {
        Bitmap photo = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ArrayList<Message> got = new ArrayList<>();
        ImageEnhanceTask task = new ImageEnhanceTask(photo, recorder(got), "");
        task.run(); // as TaskExecutor runs it for EffectPresenter.processBitmap
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TextUtils.isEmpty(task.requestId)); // the photo's upload was built and sent to storage
        assertEquals(1, got.size());
        assertEquals(3, got.get(0).what); // the result message EffectPresenter's handler reads
        assertEquals(0, got.get(0).arg1); // failed
        assertTrue(task.cancelled);

        // cancelled before its upload (EnhanceItemClickListener): it stops and sends nothing
        ArrayList<Message> none = new ArrayList<>();
        ImageEnhanceTask cancelled = new ImageEnhanceTask(photo, recorder(none), "");
        cancelled.cancelled = true;
        cancelled.run();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(none.isEmpty());
        assertTrue(TextUtils.isEmpty(cancelled.requestId));
    }
}
