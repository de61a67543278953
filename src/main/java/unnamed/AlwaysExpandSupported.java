/*
 * Probes by reflection whether the window extensions ActivityRule class has a public no-argument
 * shouldAlwaysExpand method that passes MethodValidator and returns primitive boolean. Callers
 * invoke the shared INSTANCE, a Kotlin zero-argument lambda, and get the answer as a Boolean.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.window.extensions.embedding.ActivityRule;

import java.lang.reflect.Method;

public final class AlwaysExpandSupported extends Lambda implements Function0 {
    public static final AlwaysExpandSupported INSTANCE = new AlwaysExpandSupported(0);

    public AlwaysExpandSupported(int i) {
        super(i);
    }

    @Override
    public final Boolean invoke() {
        try {
            // A missing method makes getMethod throw NoSuchMethodException, and the catch below
            // rethrows it unchecked rather than returning false.
            Method method = ActivityRule.class.getMethod("shouldAlwaysExpand", null);
            boolean z;
            if (MethodValidator.isValid(method)) {
                Class<Boolean> c = boolean.class;
                RuntimeChecks.checkNotNullParameter(c, "clazz");
                // The check compares against boolean.class, so a method returning boxed Boolean
                // yields false.
                z = method.getReturnType().equals(c);
            } else {
                z = false;
            }
            return z;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
