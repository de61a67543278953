/*
 * Holds either a Float ratio (kind 1) or a RatioException built for a rejected ratio (kind 0).
 * getValue returns the Float, or throws the stored exception unchanged. The kind-0 constructor
 * cuts the exception's stack trace before storing it.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public final class RatioResult extends AnimatorFactory {
    public final int kind;
    public final Serializable value;

    /**
     * Stores an exception rather than the value. The two innermost frames are dropped from its
     * stack trace: a trace of 5 frames keeps entries 2 to 4, and a trace of 2 frames or fewer
     * becomes empty.
     */
    public RatioResult(Float value) {
        super();
        this.kind = 0;
        ResultMode mode = ResultMode.STRICT;
        String message = "Ratio must be in range (0.0, 1.0). Use SplitType.expandContainers() instead of 0 or 1. value: " + value;
        Intrinsics.checkNotNullParameter(message, "message");
        Throwable throwable = new RatioException(message);
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTrace, "getStackTrace(...)");
        int length = stackTrace.length - 2;
        if (length < 0) {
            length = 0;
        }
        if (length < 0) {
            throw new IllegalArgumentException(ListUtils.buildCountMessage(length, "Requested element count ", " is less than zero.").toString());
        }
        Collection result;
        if (length == 0) {
            result = EmptyList.EMPTY;
        } else {
            int size = stackTrace.length;
            if (length >= size) {
                result = ArrayHelper.toList(stackTrace);
            } else if (length == 1) {
                // With length 1, only the outermost frame, the last array element, is kept.
                result = ViewUtils2.singletonList(stackTrace[size - 1]);
            } else {
                ArrayList<StackTraceElement> list = new ArrayList<>(length);
                for (int i = size - length; i < size; i++) {
                    list.add(stackTrace[i]);
                }
                result = list;
            }
        }
        throwable.setStackTrace((StackTraceElement[]) result.toArray(new StackTraceElement[0]));
        this.value = throwable;
    }

    /**
     * Kind 1 stores value exactly as given and never throws.
     */
    public RatioResult(Float value, ResultMode mode, RatioToken ratioToken) {
        super();
        this.kind = 1;
        this.value = value;
    }

    /**
     * A kind-0 result always throws its RatioException; any other kind returns the stored Float.
     */
    @Override
    public final Object getValue() {
        try {
            Serializable serializable = this.value;
            switch (this.kind) {
                case 0:
                    ResultMode mode = ResultMode.STRICT;
                    throw (RatioException) serializable;
                default:
                    return (Float) serializable;
            }
        } catch (Throwable throwable) {
            // The caught throwable is thrown again as it is, without a wrapper, even though
            // getValue declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable leave the method without a throws clause; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
