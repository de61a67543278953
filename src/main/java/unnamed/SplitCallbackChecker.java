/*
 * A no-argument check that reports whether the extension class obtained from SplitController has a
 * public setSplitInfoCallback method taking a Consumer.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.window.extensions.core.util.function.Consumer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class SplitCallbackChecker extends Lambda implements Function0 {
    public final SplitController owner;

    public SplitCallbackChecker(SplitController controller) {
        super(0);
        this.owner = controller;
    }

    @Override
    public final Boolean invoke() {
        try {
            Method setSplitInfoCallbackMethod = SplitController.getExtensionClass(this.owner)
                    .getMethod("setSplitInfoCallback", Consumer.class);
            Preconditions3.checkNotNull(setSplitInfoCallbackMethod);
            // Class.getMethod finds only public methods, so a successful lookup yields true. A
            // missing method throws NoSuchMethodException, which is rethrown unwrapped.
            return Modifier.isPublic(setSplitInfoCallbackMethod.getModifiers());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
