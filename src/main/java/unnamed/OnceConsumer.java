/*
 * Wraps a ValueConsumer and forwards a value only while the consumed flag is true, clearing the
 * flag atomically as it does. The flag starts false.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceConsumer implements ValueConsumer {
    public final AtomicBoolean consumed;
    public final ValueConsumer delegate;

    public OnceConsumer(ValueConsumer delegate) {
        Intrinsics.checkNotNullParameter(delegate, Strings.decode("", ""));
        this.delegate = delegate;
        this.consumed = new AtomicBoolean(false);
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        // compareAndSet lets exactly one concurrent caller claim a set flag. A null value is
        // dropped only after the flag has already been cleared.
        if (!this.consumed.compareAndSet(true, false) || obj == null) {
            return;
        }
        this.delegate.accept(obj);
    }
}
