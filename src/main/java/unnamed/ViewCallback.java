package unnamed;

/**
 * Listener of the ResourceRepository: told when a download/config state changes ({@code state} is the
 * resource kind, {@code flag} whether it succeeded or started).
 */
public interface ViewCallback {
    void onStateChanged(int state, boolean flag);
}
