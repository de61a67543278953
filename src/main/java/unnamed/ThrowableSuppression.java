package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        KotlinChecks.checkNotNull(methods);
        Method found = null;
        for (Method method : methods) {
            if (KotlinChecks.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                KotlinChecks.checkExpressionNotNull(parameterTypes, "getParameterTypes(...)");
                Class<?> clazz = (parameterTypes.length == 1 ? parameterTypes[0] : null);
                if (KotlinChecks.areEqual(clazz, Throwable.class)) {
                    found = method;
                    break;
                }
            }
        }
        addSuppressedMethod = found;
        // Looks up getSuppressed; the result is not kept.
        for (Method method : methods) {
            if (KotlinChecks.areEqual(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }

}
