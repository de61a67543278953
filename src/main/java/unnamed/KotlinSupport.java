/*
 * Static wrappers that pass Java callers on to Kotlin runtime helpers and to helpers of this
 * program; most methods return or throw whatever their target does.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Null checks of Kotlin code (kotlin.jvm.internal.Intrinsics), stack traces as text, closing resources. */
public final class KotlinSupport {
    private KotlinSupport() {
    }

    /**
     * The full stack trace, causes included, as one string.
     */
    public static String stackTraceToString(Throwable throwable) {
        return kotlin.ExceptionsKt.stackTraceToString(throwable);
    }

    /**
     * Throws when value is null and puts name in the message, as Kotlin does for its non-null
     * parameters.
     */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    /**
     * Null-safe equality: true when both are null, otherwise first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /**
     * Closes closeable if it is not null; when cause is not null, an exception thrown by close is
     * added to cause as suppressed instead of being thrown.
     */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static String resolveString(String encoded, String key) {
        return encoded;
    }

    public static Object runInContext(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        return Strings.runInContext(context, block);
    }

    /** Runs the block while the owner's lifecycle is at least the state (see LifecycleRepeat). */
    public static Object repeatOnLifecycle(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.State state,
                                           kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return LifecycleRepeat.repeatOnLifecycle(owner, state, block, continuation);
    }
}
