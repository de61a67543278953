package unnamed;

/** How the splash screen's loading ended (reported with the load time). */
public enum SplashLoadState {
    NOT_LOAD,
    SUCCESS,
    TIMEOUT,
    NO_NETWORK,
    OTHER_ERROR
}
