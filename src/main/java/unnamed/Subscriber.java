package unnamed;

public interface Subscriber extends Continuation2 {
    void onMessage(Object message, TriFunction callback);

    BlurHolder invokeRequest(Object message, TriFunction callback);

    void onCancelled(Object message);
}
