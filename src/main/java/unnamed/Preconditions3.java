/*
 * Static wrappers over Kotlin's Intrinsics and Integer.compare. Parameter checks go to
 * checkNotNullParameter, expression and value checks to checkNotNullExpressionValue, and equality
 * goes to areEqual. Differently named methods in the same group therefore behave the same way.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Null checks of Kotlin code (kotlin.jvm.internal.Intrinsics): a null where none may be throws, naming it. */
public final class Preconditions3 {
    private Preconditions3() {
    }

    /**
     * Throws a NullPointerException when value is null; the overload below adds message.
     */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /**
     * On null, throws a NullPointerException whose message names name as the parameter that was
     * null.
     */
    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Null-safe equality: two nulls are equal; otherwise the result is first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * On null, the exception names name as the expression that returned null.
     */
    public static void checkNotNullExpressionValue(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void checkValueNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpression(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void checkValue(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Always throws UninitializedPropertyAccessException naming propertyName; it never returns
     * normally.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkNotNullValue(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Negative, zero or positive; compare(2, 5) is negative, and unlike subtraction it cannot
     * overflow at extreme values.
     */
    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

}
