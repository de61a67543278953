package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Null checks of Kotlin code (kotlin.jvm.internal.Intrinsics) and the shared preferences editor of the ad revenue figures. */
public final class RuntimeChecks {
    /** The editor of the figures being written. */
    public static android.content.SharedPreferences.Editor editor;
    /** The pro state read last; null until read. */
    public static Boolean proEnabled;

    private RuntimeChecks() {
    }

    public static void checkExpressionNotNull(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static android.content.SharedPreferences getPreferences(android.content.Context context) {
        return TypedPreferences.of(context.getSharedPreferences(StringDecoder.decode("", ""), 0));
    }


    /** Runs the block while the owner's lifecycle is at least the state (see LifecycleRepeat). */
    public static Object repeatOnLifecycle(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.State state,
                                           kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return LifecycleRepeat.repeatOnLifecycle(owner, state, block, continuation);
    }
}
