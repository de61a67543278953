/*
 * Value object that pairs a privacy context with the fixed origin EVENT_OVERRIDE; equality, hash
 * and text form depend on privacyContext and that constant.
 */
package unnamed;

public final class ComplianceDataImpl extends ConsentData {
    public final Gb privacyContext;

    public ComplianceDataImpl(Gb privacyContext) {
        super();
        ProductOrigin origin = ProductOrigin.EVENT_OVERRIDE;
        this.privacyContext = privacyContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConsentData)) {
            return false;
        }
        ComplianceDataImpl other = (ComplianceDataImpl) obj;
        if (!privacyContext.equals(other.privacyContext)) {
            return false;
        }
        ProductOrigin origin = ProductOrigin.EVENT_OVERRIDE;
        other.getClass();
        return origin.equals(origin);
    }

    @Override
    public final int hashCode() {
        int i = privacyContext.hashCode();
        // 0xf4243 is 1000003, so the context hash is XORed with the multiplier, multiplied by it,
        // then XORed with the constant origin's hash.
        return (i ^ 0xf4243) * 1000003 ^ ProductOrigin.EVENT_OVERRIDE.hashCode();
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + privacyContext + ", productIdOrigin=" + ProductOrigin.EVENT_OVERRIDE + "}";
    }
}
