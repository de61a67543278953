package unnamed;

/** Receives one update (an event or a new value) for its listener. */
public interface StatsUpdater {
    void accept(Object update);
}
