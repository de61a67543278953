/*
 * Answers, through reflection, whether ActivityRule.Builder has a public constructor taking two
 * Predicate arguments and a setTag(String) method that MethodValidator accepts and whose return
 * type is ActivityRule.Builder itself. Invoke gives the answer as a Boolean. The shared instance
 * is built with arity 0, matching the no-argument invoke.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.window.extensions.core.util.function.Predicate;
import androidx.window.extensions.embedding.ActivityRule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ActivityRuleBuilderCheck extends Lambda implements Function0 {
    public static final ActivityRuleBuilderCheck instance = new ActivityRuleBuilderCheck(0);

    @Override
    public final Boolean invoke() {
        try {
            Class<ActivityRule.Builder> cls = ActivityRule.Builder.class;
            Constructor<ActivityRule.Builder> declaredConstructor = cls.getDeclaredConstructor(Predicate.class, Predicate.class);
            Method method = cls.getMethod("setTag", String.class);
            Intrinsics.checkNotNull(declaredConstructor);
            // All three conditions are joined with short-circuit AND, so a non-public constructor
            // gives false without consulting MethodValidator.
            return Boolean.valueOf(Modifier.isPublic(declaredConstructor.getModifiers()) && MethodValidator.isValid(method) && method.getReturnType().equals(ActivityRule.Builder.class));
        } catch (Throwable thrown) {
            // A missing constructor or method reaches the caller as the original
            // NoSuchMethodException, unchecked, instead of as a false result.
            throw sneakyThrow(thrown);
        }
    }

    public ActivityRuleBuilderCheck(int i) {
        super(i);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
