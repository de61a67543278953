/*
 * Immutable reading of device state: battery level and velocity, proximity, orientation, and RAM
 * and disk use. equals and hashCode cover every field, and toString lists them in a Device{...}
 * form.
 */
package unnamed;

public final class DeviceSnapshot extends SnapshotBase {
    /**
     * Nullable; a null level equals only another null level.
     */
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public DeviceSnapshot(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any SnapshotBase passes this check and is then cast to DeviceSnapshot.
        if (obj instanceof SnapshotBase) {
            SnapshotBase snapshotBase = (SnapshotBase) obj;
            Double d = this.batteryLevel;
            if (d == null ? ((DeviceSnapshot)snapshotBase).batteryLevel == null : d.equals(((DeviceSnapshot)snapshotBase).batteryLevel)) {
                if (this.batteryVelocity == ((DeviceSnapshot)snapshotBase).batteryVelocity) {
                    DeviceSnapshot h = (DeviceSnapshot) snapshotBase;
                    if (this.proximityOn == h.proximityOn && this.orientation == h.orientation && this.ramUsed == h.ramUsed && this.diskUsed == h.diskUsed) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Double d = this.batteryLevel;
        int hashCode = d == null ? 0 : d.hashCode();
        int i = this.batteryVelocity;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int i2 = this.proximityOn ? 1231 : 1237;
        int i3 = this.orientation;
        long j = this.ramUsed;
        // Folds 64 bits into 32 as Long.hashCode does: 2^32 + 5 gives 1 XOR 5 = 4.
        int i4 = (int) (j ^ (j >>> 32));
        long j2 = this.diskUsed;
        int i5 = (int) (j2 ^ (j2 >>> 32));
        // Each field is XORed into the running value, which is multiplied by 1000003 before the
        // next one, so field order affects the hash.
        return ((((((((((hashCode ^ 1000003) * 1000003) ^ i) * 1000003) ^ i2) * 1000003) ^ i3) * 1000003) ^ i4) * 1000003) ^ i5;
    }

    @Override
    public final String toString() {
        return MethodValidator.formatMessage(new StringBuilder("Device{batteryLevel=").append(this.batteryLevel).append(", batteryVelocity=").append(this.batteryVelocity).append(", proximityOn=").append(this.proximityOn).append(", orientation=").append(this.orientation).append(", ramUsed=").append(this.ramUsed).append(", diskUsed="), this.diskUsed, "}");
    }

}
