package unnamed;

/** The completer's link to the future it resolves (androidx CallbackToFutureAdapter.SafeFuture's delegate). */
public final class FutureHolder {
    public final BaseFuture future;

    public FutureHolder(BaseFuture future) {
        this.future = future;
    }
}
