package unnamed;

/** The seek points of a seek map for a time: the one at or before it (first) and the one after it (second). */
public final class SeekPoints {
    public final TimePosition first;
    public final TimePosition second;

    public SeekPoints(TimePosition first, TimePosition second) {
        this.first = first;
        this.second = second;
    }
}
