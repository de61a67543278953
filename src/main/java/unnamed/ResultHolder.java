/*
 * Pairs a fixed value with the key scope read from the given timeline's timelineState at
 * construction; the scope field can be reassigned later, the value cannot.
 */
package unnamed;

public final class ResultHolder implements KeyedValue {

    public final Object value;
    public KeyScope source;

    public ResultHolder(Object value, PlaybackTimeline timeline) {
        this.value = value;
        source = timeline.timelineState;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final KeyScope getSource() {
        return source;
    }
}
