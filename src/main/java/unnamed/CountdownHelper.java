/*
 * Starts a countdown whose remaining seconds are published through the shared timerState, and
 * allows only one to run at a time.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public abstract class CountdownHelper {
    public static boolean running;
    public static final MutableLiveData timerState = new MutableLiveData();

    /**
     * millis is truncated to whole seconds, so 2500 gives 2. A running flag left over from a
     * countdown whose timerState reached 0 is cleared so a new one can start; a call made while
     * one is still running is ignored. The DataCarrier gets the full millis and a 1000 ms step.
     */
    public static final void start2(long millis) {
        long seconds = millis / 1000;
        if(seconds > 0L) {
            Long remaining = (Long) CountdownHelper.timerState.getValue();
            if(remaining != null && remaining.longValue() == 0L) {
                CountdownHelper.running = false;
            }
        }

        if(CountdownHelper.running) {
            return;
        }

        CountdownHelper.running = true;
        // postValue delivers the update to observers on the main thread, so this may be called
        // from any thread.
        CountdownHelper.timerState.postValue(seconds);
        new DataCarrier(millis, 1000L).start();
    }
}
