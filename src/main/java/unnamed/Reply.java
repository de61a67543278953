package unnamed;

/** Sends the answer of a channel message back to the Flutter module. */
public interface Reply {
    void reply(Object answer);
}
