package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Issue 8 ("a photo with no face takes the path the code gives it"): the face tools' detection
// (FaceBeautyFragment, FaceliftFragment2, FaceRefineFragment, RetouchPageFragment call detectFacesAsync). The native
// detector does not load here (its model certificate asset "res/cer" and library are absent; the stand-in answers
// -1), so the code's own fallback answers: index 3 ("the model cannot run"), no faces, and the helper is not ready.
// The pages read index 3 as the face-detect failure prompt (FaceDetectLambda, e.g. facelift: R.string.bu).
@RunWith(RobolectricTestRunner.class)
public class FaceDetectionHelperTest {

    @Test
    public void photoWithoutADetectedFaceGetsTheModelFailureAnswer() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        FaceDetectionHelper.state = -1;
        AtomicReference<Object[]> answer = new AtomicReference<>();
        FaceDetectionHelper.detectFacesAsync(ApplicationProvider.getApplicationContext(), photo,
                (ok, result) -> { answer.set(new Object[] {ok, result}); return kotlin.Unit.INSTANCE; });
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, answer.get()[0]);
        StickerState state = (StickerState) answer.get()[1];
        assertEquals(3, state.index);
        assertTrue(state.points.isEmpty());
        assertEquals(3, FaceDetectionHelper.state);
        assertEquals(0, FaceDetectionHelper.sampleCount);
        assertFalse(FaceDetectionHelper.isReady());
    }
}
