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
