package unnamed;

/** A listener told about cached files (FileEventRelay passes each event on to the listeners' handlers). */
public interface FileEventListener {
}
