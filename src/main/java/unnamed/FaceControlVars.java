package unnamed;

/**
 * The face-shape and skin controls one AI Looks page applies to the photo (PageState.controls): each value is read
 * from the look's parameters and scaled by the slider position; 0 leaves that control untouched.
 */
public final class FaceControlVars {
    public float control1;
    public float control2;
    public float control3;
    public float control4;
    public float control5;
    public float control6;
    public float control7;
    public float control8;
    public float control9;
    public float control10;
    public float control11;
    public float control12;
    public float control13;
    public float control14;
    public float control15;
    public float control16;
    public float control17;
    public float control18;
    public float control19;
    public float control20;
    public float control21;
    public float control22;
    public float control23;
    public float control24;
    public float control25;
    public float control26;

    /** Back to no change (a look is removed). */
    public void reset() {
        control1 = 0.0F;
        control2 = 0.0F;
        control3 = 0.0F;
        control4 = 0.0F;
        control5 = 0.0F;
        control6 = 0.0F;
        control7 = 0.0F;
        control8 = 0.0F;
        control9 = 0.0F;
        control10 = 0.0F;
        control11 = 0.0F;
        control12 = 0.0F;
        control13 = 0.0F;
        control14 = 0.0F;
        control15 = 0.0F;
        control16 = 0.0F;
        control17 = 0.0F;
        control18 = 0.0F;
        control19 = 0.0F;
        control20 = 0.0F;
        control21 = 0.0F;
        control22 = 0.0F;
        control23 = 0.0F;
        control24 = 0.0F;
        control25 = 0.0F;
        control26 = 0.0F;
    }
}
