package unnamed;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/** End callbacks of the editor's Rx checks: 17 logs the error of the stream, 18 is its (empty) completion. */
public final class RxCallbacks implements Consumer<Throwable>, Action {
    public final int kind;

    public RxCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        if (kind == 17 && throwable != null) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void run() {
    }
}
