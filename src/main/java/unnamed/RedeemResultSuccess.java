package unnamed;

/** The server accepted the code. */
public final class RedeemResultSuccess extends RedeemResult {
    public static final RedeemResultSuccess INSTANCE = new RedeemResultSuccess();

    private RedeemResultSuccess() {
    }
}
