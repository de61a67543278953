/*
 * Reflection probe that reports whether the SplitAttributes API in window extensions has the
 * layout direction and split type accessors. It returns true only when both getters and both
 * builder setters pass the public check and the getters return int and SplitType.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.window.extensions.embedding.SplitAttributes;

import java.lang.reflect.Method;

public final class SplitAttributesSupportCheck extends Lambda implements Function0 {
    public static final SplitAttributesSupportCheck instance = new SplitAttributesSupportCheck(0);

    public SplitAttributesSupportCheck(int arity) {
        super(arity);
    }

    @Override
    public final Boolean invoke() {
        try {
            Class cls = SplitAttributes.class;
            // If a method is absent, getMethod throws NoSuchMethodException, and that exception is
            // rethrown rather than turned into false.
            Method method = cls.getMethod("getLayoutDirection");
            Method method2 = cls.getMethod("getSplitType");
            Class<?> cls2 = SplitAttributes.Builder.class;
            Method method3 = cls2.getMethod("setSplitType", SplitAttributes.SplitType.class);
            Class[] clsArr = new Class[1];
            Class cls3 = Integer.TYPE;
            clsArr[0] = cls3;
            Method method4 = cls2.getMethod("setLayoutDirection", clsArr);
            return Boolean.valueOf(MethodValidator.isPublic(method) && ConfigurationUtils.returnsType(method, cls3) && MethodValidator.isPublic(method2) && ConfigurationUtils.returnsType(method2, SplitAttributes.SplitType.class) && MethodValidator.isPublic(method3) && MethodValidator.isPublic(method4));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable propagates unwrapped without
     * needing a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
