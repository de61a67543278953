/*
 * Checks whether SplitInfo exposes a public getSplitInfoToken method that returns SplitInfo.Token,
 * and reports the answer as a Boolean through Function0. INSTANCE is a zero-arity singleton.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.window.extensions.embedding.SplitInfo;

import java.lang.reflect.Method;

public final class SplitTokenCheck extends Lambda implements Function0 {
    public static final SplitTokenCheck INSTANCE = new SplitTokenCheck(0);

    public SplitTokenCheck(int i) {
        super(i);
    }

    @Override
    public final Boolean invoke() {
        Class<?> cls = SplitInfo.class;
        try {
            // getMethod only finds public methods, including inherited ones.
            Method declaredMethod = cls.getMethod("getSplitInfoToken", new Class[0]);
            return Boolean.valueOf(MethodValidator.isPublic(declaredMethod) && declaredMethod.getReturnType().equals(SplitInfo.Token.class));
        } catch (NoSuchMethodException e) {
            // A missing method is passed on to the caller unchecked.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
