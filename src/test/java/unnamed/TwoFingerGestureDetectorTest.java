package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The two-finger detector's choice of a third finger among the pointers of a touch event. */
@RunWith(RobolectricTestRunner.class)
public class TwoFingerGestureDetectorTest {

    // Three fingers down, ids 0, 5 and 1 at indices 0, 1 and 2; the tracked two are ids 0 and 5, so the third finger
    // is the one at index 2.
    @Test
    public void theThirdFingerIsTheOneNotTracked() {
        int[] ids = {0, 5, 1};
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[3];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[3];
        for (int i = 0; i < 3; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = ids[i];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 10 * i;
        }
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 3, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        assertEquals(2, TwoFingerGestureDetector.findThirdPointer(event, 0, 5));
    }
}
