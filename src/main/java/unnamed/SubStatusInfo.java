package unnamed;

/** Status of one subscription: whether it is active, and its detail. */
public final class SubStatusInfo {
    public final boolean active;
    public final SubDetailInfo detail;

    public SubStatusInfo(boolean active, SubDetailInfo detail) {
        this.active = active;
        this.detail = detail;
    }
}
