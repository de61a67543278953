/*
 * Checks how a result code sent to ResultCallbackReceiver completes its ResultSource's task; each
 * check uses a fresh source and receiver.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Issue 13 (background): the answer code of a Play flow completes the waiting task with the app's own code.
@RunWith(RobolectricTestRunner.class)
public class ResultCallbackReceiverTest {

    /**
     * Posting goes to the main looper; the extras bundle is null.
     */
    private static ResultSource receive(int resultCode) {
        ResultSource source = new ResultSource();
        new ResultCallbackReceiver(source, new Handler(Looper.getMainLooper())).onReceiveResult(resultCode, null);
        return source;
    }

    @Test
    public void mapsEachAnswerCodeAndIgnoresUnknownOnes() {
        // The mapping runs in reverse: 1 gives 3, 2 gives 2, 3 gives 1.
        assertEquals(Integer.valueOf(3), receive(1).getTask().getResult());
        assertEquals(Integer.valueOf(2), receive(2).getTask().getResult());
        assertEquals(Integer.valueOf(1), receive(3).getTask().getResult());
        // Codes outside 1 to 3 leave the task pending, not failed.
        assertFalse(receive(0).getTask().isComplete());
        assertFalse(receive(4).getTask().isComplete());
    }
}
