/*
 * Holds a capture frame rate and a temporal layer count, with equality and hashing over both
 * fields and a labelled toString.
 */
package unnamed;

public final class TemporalLayerConfig implements LayerConfigSpec {
    public final float captureFrameRate;
    public final int temporalLayerCount;

    public TemporalLayerConfig(float f, int i) {
        this.captureFrameRate = f;
        this.temporalLayerCount = i;
    }

    @Override
    public boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        // Only the exact same class can be equal, so subclasses never match.
        if (other == null || ((Object) getClass()) != other.getClass()) {
            return false;
        }
        TemporalLayerConfig temporalLayerConfig = (TemporalLayerConfig) other;
        if (this.captureFrameRate != temporalLayerConfig.captureFrameRate
                || this.temporalLayerCount != temporalLayerConfig.temporalLayerCount) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31, so the result equals (17 * 31 + rateHash) * 31 + count, the usual 17/31
        // combination.
        return this.temporalLayerCount + ((Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("smta: captureFrameRate=");
        sb.append(this.captureFrameRate);
        sb.append(", svcTemporalLayerCount=");
        sb.append(this.temporalLayerCount);
        return sb.toString();
    }
}
