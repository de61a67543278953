package unnamed;

/** Redeems promotion codes on the app's server (the request callback is RedeemCodeRepository$requestInternal$2$1). */
public final class RedeemCodeRepository {
    public static final String LOG_TAG = EncodedStrings.decode("", "");

    private RedeemCodeRepository() {
    }
}
