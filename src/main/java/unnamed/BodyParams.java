package unnamed;

/**
 * The body reshape amounts of the photo being edited (BodyShapeEditFragment, ReshapeTextureView): six automatic
 * adjustments (values around 0, -1..1) and the manual tools' amounts (manualSixth and manualSixthAlt are the sixth
 * tool's two modes); applied once the amounts were saved into the photo.
 */
public final class BodyParams {
    public float autoFirst;
    public float autoSecond;
    public float autoThird;
    public float autoFourth;
    public float autoFifth;
    public float autoSixth;
    public float manualFirst;
    public float manualSecond;
    public float manualThird;
    public float manualFourth;
    public float manualFifth;
    public float manualSixth;
    public float manualSixthAlt;
    public boolean applied;

    public void copyFrom(BodyParams other) {
        if (other == null || other == this) {
            return;
        }
        autoFirst = other.autoFirst;
        autoSecond = other.autoSecond;
        autoThird = other.autoThird;
        autoFourth = other.autoFourth;
        autoFifth = other.autoFifth;
        autoSixth = other.autoSixth;
        manualFirst = other.manualFirst;
        manualSecond = other.manualSecond;
        manualThird = other.manualThird;
        manualFourth = other.manualFourth;
        manualFifth = other.manualFifth;
        manualSixth = other.manualSixth;
        manualSixthAlt = other.manualSixthAlt;
        applied = other.applied;
    }

    /** True while no amount differs from 0 (nothing to save). */
    public boolean isUnchanged() {
        return autoFirst == 0f && autoSecond == 0f && autoThird == 0f && autoFourth == 0f && autoFifth == 0f
                && autoSixth == 0f && manualFirst == 0f && manualSecond == 0f && manualThird == 0f
                && manualFourth == 0f && manualFifth == 0f && manualSixth == 0f && manualSixthAlt == 0f;
    }
}
