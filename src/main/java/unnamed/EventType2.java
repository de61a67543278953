/*
 * Lists event types with fixed numbers, 0 for unknown and 1 for session start, which getNumber
 * returns.
 */
package unnamed;

public enum EventType2 implements NumberedEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final int number;

    private EventType2(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
