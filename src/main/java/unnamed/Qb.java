/*
 * Value object for a network type and mobile subtype, either of which may be null. equals treats
 * two nulls as equal, and hashCode maps null to 0.
 */
package unnamed;

public final class Qb extends NetworkConnectionBase {
    public final So0 networkType;
    public final Ro0 mobileSubtype;

    public Qb(So0 networkType, Ro0 mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object other) {
        NetworkConnectionBase that;
        if (other == this) {
            return true;
        }
        // The argument is tested against NetworkConnectionBase and then read as Qb.
        if (other instanceof NetworkConnectionBase) {
            that = (NetworkConnectionBase) other;
        } else {
            that = null;
        }
        if (that == null) {
            return false;
        }
        So0 networkType = this.networkType;
        if (networkType == null) {
            if (((Qb) that).networkType != null) {
                return false;
            }
        } else if (!networkType.equals(((Qb) that).networkType)) {
            return false;
        }
        Ro0 mobileSubtype = this.mobileSubtype;
        if (mobileSubtype == null) {
            return ((Qb) that).mobileSubtype == null;
        } else {
            return mobileSubtype.equals(((Qb) that).mobileSubtype);
        }
    }

    @Override
    public final int hashCode() {
        So0 networkType2 = this.networkType;
        int i = 0;
        // With both fields null the result is (1000003 ^ 0) * 1000003 ^ 0, wrapped to int.
        int hashCode = (1000003 ^ (networkType2 == null ? 0 : networkType2.hashCode())) * 1000003;
        Ro0 mobileSubtype2 = this.mobileSubtype;
        if (mobileSubtype2 != null) {
            i = mobileSubtype2.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
