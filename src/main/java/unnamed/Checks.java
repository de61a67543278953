/*
 * Thin static wrappers: the null and equality checks pass straight to Kotlin's Intrinsics, while
 * checkArgument and checkState throw IllegalArgumentException or IllegalStateException, with no
 * message, when the condition is false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Null, argument and state checks (kotlin.jvm.internal.Intrinsics). */
public final class Checks {
    public static final String TAG = Strings.decode("", "");
    public static final String logTag = Strings.decode("", "");

    private Checks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Same as the one-argument form, but the message goes into the thrown exception.
     */
    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Always throws, naming the property that was read before it was set.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void notNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

}
