package unnamed;

/** The server answered but refused the code. */
public final class RedeemResultFailed extends RedeemResult {
    public static final RedeemResultFailed INSTANCE = new RedeemResultFailed();

    private RedeemResultFailed() {
    }
}
