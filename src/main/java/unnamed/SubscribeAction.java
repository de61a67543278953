package unnamed;

/** The work of a deferred source: runs when a subscriber arrives and emits its result to it. */
public interface SubscribeAction {
    void onSubscribe(ResultEmitter emitter);
}
