package unnamed;

/** The completer's cancellation future (resolved with null when the completer is dropped unfinished). */
public final class PendingFuture<V> extends BaseFuture<V> {
}
