package unnamed;

/** A clock giving the current time in milliseconds (the wall clock; tests may give another). */
public interface WallClock {
    long currentTimeMs();
}
