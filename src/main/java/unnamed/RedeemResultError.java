package unnamed;

/** The request failed or the answer could not be read. */
public final class RedeemResultError extends RedeemResult {
    public static final RedeemResultError INSTANCE = new RedeemResultError();

    private RedeemResultError() {
    }
}
