package unnamed;

/** The look of a photo at one step of the adjust history: the chosen filter and a copy of its settings. */
public final class ValueSnapshot {
    public final int filterId;
    public final FilterProperty property;

    public ValueSnapshot(int filterId, FilterProperty property) {
        this.filterId = filterId;
        this.property = property;
    }
}
