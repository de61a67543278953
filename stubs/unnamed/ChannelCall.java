// Stand-in for the Flutter engine (its embedding code, which the app carries under renamed names; here ChannelCall).
// The engine does not run here: a plain stand-in with the members the app calls.
package unnamed;

/** A method call from the Flutter module: the method's name and its arguments. */
public final class ChannelCall {
    public final Object method;
    public final Object arguments;

    public ChannelCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
