package unnamed;

/** Hears how the connection to the Play Store's install referrer service ended (0 = OK). */
public interface ReferrerSetupCallback {
    void onSetupFinished(int responseCode);

    void onServiceDisconnected();
}
