package unnamed;

public abstract class CountdownHelper {
    public static boolean running;
    public static final TraceState timerState = new TraceState();

    public static final void start2(long millis) {
        long seconds = millis / 1000;
        if(seconds > 0L) {
            Object current = CountdownHelper.timerState.data;
            Long remaining = (Long)(current == NullSentinel.NOT_SET ? null : current);
            if(remaining != null && remaining.longValue() == 0L) {
                CountdownHelper.running = false;
            }
        }

        if(CountdownHelper.running) {
            return;
        }

        CountdownHelper.running = true;
        CountdownHelper.timerState.update(seconds);
        new DataCarrier(millis, 1000L).start();
    }
}
