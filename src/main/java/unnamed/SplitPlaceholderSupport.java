/*
 * Checks by reflection whether the window extensions' SplitPlaceholderRule.Builder offers the
 * constructor and setters this code relies on. The answer is returned as a Boolean from a shared
 * zero-argument function instance.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.content.Intent;

import androidx.window.extensions.core.util.function.Predicate;
import androidx.window.extensions.embedding.SplitAttributes;
import androidx.window.extensions.embedding.SplitPlaceholderRule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class SplitPlaceholderSupport extends Lambda implements Function0 {
    public static final SplitPlaceholderSupport INSTANCE = new SplitPlaceholderSupport(0);

    @Override
    public final Boolean invoke() {
        try {
            Class<SplitPlaceholderRule.Builder> cls = SplitPlaceholderRule.Builder.class;
            // getDeclaredConstructor and getMethod throw when a member is absent; the catch below
            // rethrows that exception instead of returning false.
            Constructor<SplitPlaceholderRule.Builder> declaredConstructor = cls.getDeclaredConstructor(Intent.class, Predicate.class, Predicate.class, Predicate.class);
            Method method = cls.getMethod("setDefaultSplitAttributes", SplitAttributes.class);
            Method method2 = cls.getMethod("setFinishPrimaryWithPlaceholder", Integer.TYPE);
            Method method3 = cls.getMethod("setTag", String.class);
            Intrinsics.checkNotNull(declaredConstructor);
            // True only if the four-argument constructor is public and each of the three methods
            // passes MethodValidator.isValid and is declared in SplitPlaceholderRule.Builder
            // itself.
            return Boolean.valueOf(Modifier.isPublic(declaredConstructor.getModifiers()) && MethodValidator.isValid(method) && ConfigurationUtils.isDeclaredIn(method, SplitPlaceholderRule.Builder.class) && MethodValidator.isValid(method2) && ConfigurationUtils.isDeclaredIn(method2, SplitPlaceholderRule.Builder.class) && MethodValidator.isValid(method3) && ConfigurationUtils.isDeclaredIn(method3, SplitPlaceholderRule.Builder.class));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The argument is the function's arity, passed to Lambda; INSTANCE uses 0.
     */
    public SplitPlaceholderSupport(int i) {
        super(i);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to T lets a checked exception pass through a method that declares none, because
        // generic casts are not checked at run time.
        throw (T) thrown;
    }
}
