/*
 * Looks up Throwable.addSuppressed by reflection once, at class load, and keeps it in
 * addSuppressedMethod for later use.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableSuppression {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        Method found = null;
        // A method matches only if it is named addSuppressed and takes exactly one Throwable
        // parameter. The first match wins, and the field stays null when none is found, so callers
        // must check it before invoking.
        for (Method method : methods) {
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                Class<?> clazz = (parameterTypes.length == 1 ? parameterTypes[0] : null);
                if (Intrinsics.areEqual(clazz, Throwable.class)) {
                    found = method;
                    break;
                }
            }
        }
        addSuppressedMethod = found;
        // Looks up getSuppressed; the result is not kept.
        for (Method method : methods) {
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }

}
