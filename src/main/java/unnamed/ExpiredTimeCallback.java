package unnamed;

/** Told the new expiry time (ms) of the subscription when the server reports one in the future. */
public interface ExpiredTimeCallback {
    void invoke(long expiredTime);
}
