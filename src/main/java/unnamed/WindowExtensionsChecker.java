/*
 * Uses reflection to check whether SplitPairRule.Builder exposes a public constructor taking three
 * Predicates, and public setDefaultSplitAttributes(SplitAttributes) and setTag(String) methods
 * that both return the Builder. Only then is the result true. A missing member throws a reflection
 * exception, which is rethrown unchecked rather than turned into false.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.window.extensions.core.util.function.Predicate;
import androidx.window.extensions.embedding.SplitAttributes;
import androidx.window.extensions.embedding.SplitPairRule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class WindowExtensionsChecker extends Lambda implements Function0 {
    /**
     * Shared instance constructed with arity 0.
     */
    public static final WindowExtensionsChecker INSTANCE = new WindowExtensionsChecker(0);

    @Override // unnamed.Function0
    public final Boolean invoke() {
        boolean z;
        try {
            Class<?> cls = SplitPairRule.Builder.class;
            Constructor<?> declaredConstructor = cls.getDeclaredConstructor(Predicate.class, Predicate.class, Predicate.class);
            Method method = cls.getMethod("setDefaultSplitAttributes", SplitAttributes.class);
            Method method2 = cls.getMethod("setTag", String.class);
            Intrinsics.checkNotNull(declaredConstructor);
            // Any non-public member, or a setter that returns a type other than the Builder, gives
            // false.
            if (!Modifier.isPublic(declaredConstructor.getModifiers()) || !MethodValidator.isPublic(method) || !method.getReturnType().equals(SplitPairRule.Builder.class) || !MethodValidator.isPublic(method2) || !method2.getReturnType().equals(SplitPairRule.Builder.class)) {
                z = false;
            } else {
                z = true;
            }
            return Boolean.valueOf(z);
        } catch (Throwable th) {
            // The caught throwable is rethrown as it is, even though invoke declares no checked
            // exceptions.
            throw sneakyRethrow(th);
        }
    }

    public WindowExtensionsChecker(int i) {
        super(i);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
