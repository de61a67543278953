/*
 * Thin forwarders to Kotlin's Intrinsics null checks. Each checker passes its value and name
 * straight to the matching Intrinsics call, which throws when the value is null, so the
 * differently named methods share a few behaviours: parameter checks, expression-value checks and
 * plain checks. areEqual compares with null tolerance, and the two throw helpers always throw.
 * sanitizeStackTrace trims a throwable's trace so that it starts just after the last frame of a
 * given class.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/** Null checks of Kotlin code: a null where none may be throws, naming the parameter or expression. */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * Parameter check: a null value makes Intrinsics throw with paramName in the message, and a
     * non-null value returns with no effect.
     */
    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParam(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void requireParam(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Expression-value check: a null value throws with the expression text in the message.
     */
    public static void checkExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Has no name or message; the overload below puts its message into the thrown exception.
     */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Null-tolerant equality: two nulls are equal, and otherwise the result is
     * first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A lateinit property was read before it was set. */
    public static void throwUninitialized(String propertyName) {
        // Always throws, so no code placed after a call to it in the caller runs.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Always throws a null-pointer exception.
     */
    public static void throwNpe() {
        Intrinsics.throwNpe();
    }

    /** Drops the frames of the throwable's stack trace up to the last one of the given class. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // -1 means that no frame matched, so the copy below keeps the whole trace.
        int lastIntrinsic = -1;
        // The loop does not stop at the first match, so the last matching frame wins; for example,
        // matches at frames 0 and 2 of 5 keep frames 3 and 4.
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }
        // If the final frame matches, the trace becomes empty.
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, stackTrace.length));
        // The same throwable is returned, changed in place, so a caller can throw it directly.
        return throwable;
    }
}
