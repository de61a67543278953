package unnamed;

/**
 * One detected face's facelift strengths on the facelift page (FaceliftFragment.faceRecords), one per IntensityType
 * in its order; they start at the filter's own facelift defaults (BeautyEffectFilter.facelift*).
 */
public final class FaceIntensity {
    public float intensity0 = 0.7f;
    public float intensity1 = 0.5f;
    public float intensity2 = 0.7f;
    public float intensity3 = 0.8f;
    public float intensity4 = 0.7f;
    /** Cleared when the slider sets a strength (SeekBarListener kind 1). */
    public boolean modified;

    public float get(IntensityType type) {
        switch (type) {
            case EYE_AREA:
                return intensity0;
            case BROW_PEAK:
                return intensity1;
            case FACE_MID:
                return intensity2;
            case CONTOUR:
                return intensity3;
            default:
                return intensity4;
        }
    }
}
