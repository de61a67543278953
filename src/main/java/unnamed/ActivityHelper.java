package unnamed;

import kotlin.ResultKt;

/** Steps of coroutine code over kotlin.Result values. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** Throws the exception a failed Result holds; a success passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
