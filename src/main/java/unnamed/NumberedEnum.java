package unnamed;

/** An enum constant that is written out by its number (EventType2, LogEnvironment). */
public interface NumberedEnum {
    int getNumber();
}
