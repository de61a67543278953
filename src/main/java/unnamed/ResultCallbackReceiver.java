/*
 * Turns result codes received through a ResultReceiver into a value on the holder's completion
 * source, with the numbering reversed: code 1 gives 3, code 2 gives 2, code 3 gives 1, and any
 * other code is ignored.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import java.util.Objects;

public final class ResultCallbackReceiver extends ResultReceiver {
    public final ResultSource holder;

    public ResultCallbackReceiver(ResultSource resultHolder, Handler handler) {
        super(handler);
        Objects.requireNonNull(resultHolder);
        this.holder = resultHolder;
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        ResultSource resultHolder = this.holder;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return;
                }
                resultHolder.completionSource.trySetResult(1);
                return;
            }
            resultHolder.completionSource.trySetResult(2);
            return;
        }
        resultHolder.completionSource.trySetResult(3);
    }
}
