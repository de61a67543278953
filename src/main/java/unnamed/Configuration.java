package unnamed;

/**
 * The body reshape's current amounts (SubtitleUtil.landmarkRule): the reshape mode and one amount per body target
 * (ruleA..ruleF; 0 = that target untouched, SubtitleUtil.isSupportedTarget). ReshapeFragment2 keeps a copy of it
 * when the edit is saved.
 */
public final class Configuration {
    public int mode;
    public float ruleA;
    public float ruleB;
    public float ruleC;
    public float ruleD;
    public float ruleE;
    public float ruleF;

    public Configuration() {
    }

    /** Takes over every value of the other one. */
    public void copyFrom(Configuration other) {
        if (other == null) {
            return;
        }
        mode = other.mode;
        ruleA = other.ruleA;
        ruleB = other.ruleB;
        ruleC = other.ruleC;
        ruleD = other.ruleD;
        ruleE = other.ruleE;
        ruleF = other.ruleF;
    }
}
