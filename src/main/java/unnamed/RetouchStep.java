package unnamed;

/**
 * One entry of the retouch screen's history (RetouchPageFragment.history, at most 50): a copy of the photo's
 * {@link PositionParams} after a change, with the retouch values (FaceAdjustments ids 0..11). The decompiled screen
 * named it CacheRegistry, a name other classes use for other types.
 */
public final class RetouchStep {
    public final PositionParams params = new PositionParams();

    public RetouchStep(PositionParams source) {
        params.copyFrom(source);
        for (int id = 0; id <= 11; id++) {
            FaceAdjustments.set(params, id, FaceAdjustments.get(source, id));
        }
    }
}
