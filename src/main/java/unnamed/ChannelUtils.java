package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The two ends of the face detection stream (FaceDetectionHelper.detectFacesAsync): kind 0 hands the detection
 * result to the page's callback as (true, result), kind 1 reports a failed detection as (false, null).
 */
public final class ChannelUtils implements Function1<Object, Object> {
    public final Function2 callback;
    public final int kind;

    public ChannelUtils(Function2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            callback.invoke(Boolean.TRUE, value);
        } else {
            if (value instanceof Throwable) {
                ((Throwable) value).printStackTrace();
            }
            callback.invoke(Boolean.FALSE, null);
        }
        return Unit.INSTANCE;
    }
}
