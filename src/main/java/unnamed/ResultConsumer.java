package unnamed;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/** The end callbacks of a background load (Rx): kind 13 gets its error and logs it, kind 14 is told it completed. */
public final class ResultConsumer implements Consumer<Object>, Action {
    public static final String TAG = "ResultConsumer";
    public final int kind;

    public ResultConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (value instanceof Throwable) {
            Logger2.log(TAG, "load failed", (Throwable) value);
        }
    }

    @Override
    public void run() {
        Logger2.log(TAG, "load done (" + kind + ")");
    }
}
