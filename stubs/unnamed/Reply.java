// Stand-in for the Flutter engine (its embedding code, which the app carries under renamed names; here Reply).
// The engine does not run here: a plain stand-in with the members the app calls.
package unnamed;

/** Sends the answer of a channel message back to the Flutter module. */
public interface Reply {
    void reply(Object answer);
}
