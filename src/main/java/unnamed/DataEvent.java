package unnamed;

/** Progress of a running job, in percent, posted on the event bus to the loading dialogs. */
public final class DataEvent {
    public final int percent;

    public DataEvent(int percent) {
        this.percent = percent;
    }
}
