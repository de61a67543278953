package unnamed;

/** State of the subscription-info request to the server and the expiry time it reported. */
public final class SubInfoManager {
    public static final String LOG_TAG = EncodedStrings.decode("", "");
    public static volatile boolean isRequesting;
    public static long expiredTime;
    public static ExpiredTimeCallback expiredTimeListener;

    private SubInfoManager() {
    }
}
