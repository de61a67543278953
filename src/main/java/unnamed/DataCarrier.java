package unnamed;

import android.os.CountDownTimer;

/** The countdown of CountdownHelper: posts the seconds left every tick, and 0 when the time is up. */
public final class DataCarrier extends CountDownTimer {
    public DataCarrier(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        CountdownHelper.timerState.postValue(millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        CountdownHelper.running = false;
        CountdownHelper.timerState.postValue(0L);
    }
}
