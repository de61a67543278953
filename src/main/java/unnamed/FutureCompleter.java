/*
 * Completes a BaseFuture held in a FutureHolder through set or setException. If the completer is
 * garbage collected while that future is still unfinished, finalize fails it with a
 * FutureException that names the tag in value. The pendingFuture is a second future, which
 * finalize sets to null only when neither set nor setException was ever called.
 */
package unnamed;

public final class
FutureCompleter {
    public PendingFuture pendingFuture;
    public FutureHolder completion;
    public Object value;
    public boolean completed;

    @Override
    public final void finalize() {
        FutureHolder futureHolder = this.completion;
        if(futureHolder != null) {
            BaseFuture future = futureHolder.future;
            // Only an unfinished future is failed; one that is already set or failed is left
            // alone.
            if(!future.isDone()) {
                FutureException exception = new FutureException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.value, 1);
                future.setException(exception);
            }
        }
        // completed is true after either completion call, even when the future rejected the value.
        if(!this.completed) {
            BaseFuture pending = this.pendingFuture;
            if(pending != null)
                pending.set(null);
        }
    }

    public final void set(Object object) {
        this.completed = true;
        FutureHolder futureHolder = this.completion;
        if(futureHolder != null) {
            boolean bl = futureHolder.future.set(object);
            // References are dropped only when this call actually completed the future, so a later
            // finalize sees a null completion and raises no exception.
            if(bl) {
                this.value = null;
                this.completion = null;
                this.pendingFuture = null;
            }
        }
    }

    public final void setException(Throwable throwable) {
        this.completed = true;
        FutureHolder futureHolder = this.completion;
        if(futureHolder != null) {
            boolean bl = futureHolder.future.setException(throwable);
            if(bl) {
                this.value = null;
                this.completion = null;
                this.pendingFuture = null;
            }
        }
    }
}
