package unnamed;

/** One subscription of the user as the server reports it; the last text is its expiration date. */
public final class SubInfo {
    public final String id;
    public final String startDate;
    public final SubStatusInfo status;
    public final SubProductInfo product;
    public final String expirationDate;

    public SubInfo(String id, String startDate, SubStatusInfo status, SubProductInfo product, String expirationDate) {
        this.id = id;
        this.startDate = startDate;
        this.status = status;
        this.product = product;
        this.expirationDate = expirationDate;
    }
}
