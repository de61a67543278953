/*
 * Adapts a StreamTrack to two callbacks: apply returns a Payload unchanged, and writeTo hands a
 * timestamp and a buffer to CacheDirProvider.consume together with the track's outputs.
 */
package unnamed;

public final class ReadHandler implements ValueMapper, DelayedCallback {

    public final StreamTrack owner;

    public ReadHandler(StreamTrack track) {
        this.owner = track;
    }

    @Override
    public Object apply(Object obj) {
        Payload payload = (Payload) obj;
        StreamTrack target = owner;
        target.getClass();
        return payload;
    }

    @Override
    public void writeTo(long j, ByteScratchBuffer byteScratchBuffer) {
        CacheDirProvider.consume(j, byteScratchBuffer, owner.outputs);
    }
}
