package unnamed;

public final class NullSink implements fL0 {
    @Override
    public final void v(Nh source, long byteCount) {
        kw0.k(source, "source");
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
