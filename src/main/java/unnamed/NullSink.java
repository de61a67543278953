package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class NullSink implements fL0 {
    @Override
    public final void v(Nh source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        source.skip(byteCount);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final YT0 timeout() {
        return YT0.d;
    }

    @Override
    public final void close() {
    }
}
