/*
 * A zero-argument Kotlin lambda that reports whether the component class from the given
 * ExtensionsLoader exposes a public unregisterActivityStackCallback method taking a
 * window-extensions Consumer.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.window.extensions.core.util.function.Consumer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ActivityStackCallbackCheck extends Lambda implements Function0 {
    public final ExtensionsLoader provider;

    public ActivityStackCallbackCheck(ExtensionsLoader splitController) {
        super(0);
        this.provider = splitController;
    }

    @Override
    public final Boolean invoke() {
        try {
            // getMethod throws NoSuchMethodException when the method is absent. That exception
            // does not become false; the catch below rethrows it.
            Method methodGetMethod = ExtensionsLoader.getComponentClass(this.provider).getMethod("unregisterActivityStackCallback", Consumer.class);
            return Modifier.isPublic(methodGetMethod.getModifiers());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(...), although this method
        // never returns.
        throw (T) thrown;
    }
}
