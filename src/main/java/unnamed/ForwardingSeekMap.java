/*
 * Base SeekMap that forwards duration, seek points and seekability to a wrapped map. Subclasses
 * may override the first two, while isSeekable is final and always delegates.
 */
package unnamed;

public abstract class ForwardingSeekMap implements SeekMap {
    public final SeekMap wrapped;

    public ForwardingSeekMap(final SeekMap wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public long getDurationUs() {
        return this.wrapped.getDurationUs();
    }

    @Override
    public SeekPoints getSeekPoints(final long timeUs) {
        return this.wrapped.getSeekPoints(timeUs);
    }

    @Override
    public final boolean isSeekable() {
        return this.wrapped.isSeekable();
    }
}
